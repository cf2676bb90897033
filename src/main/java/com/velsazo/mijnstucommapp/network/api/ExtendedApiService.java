package com.velsazo.mijnstucommapp.network.api;

import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration;
import com.velsazo.mijnstucommapp.models.config.Config;
import com.velsazo.mijnstucommapp.models.content.Content;
import com.velsazo.mijnstucommapp.models.content.DynamicContent;
import com.velsazo.mijnstucommapp.models.messaging.StatusMessage;
import com.velsazo.mijnstucommapp.models.survey.Survey;
import com.velsazo.mijnstucommapp.models.survey.questions.QuestionEntity;
import com.velsazo.mijnstucommapp.models.talent.Match;
import com.velsazo.mijnstucommapp.models.talent.Step;

import d.d.c.l_2;
import d.d.c.o;
import d.g.a.f.a;

import java.util.ArrayList;
import java.util.List;

import k.d0;

import n.y.f_2;
import n.y.i_2;
import n.y.n_2;
import n.y.r;
import n.y.s;

/**
 * None of the interceptors adds talentHash, so each talent call takes it as an argument.
 */
public interface ExtendedApiService {

    // TALENT MATCHING
    @n_2("talent/profile")
    a<Void> saveTalentProfile(@i_2("talentHash") String talentHash,
                              @n.y.a l_2 body);

    @n.y.b_2("talent/profile")
    a<Void> deleteTalentProfile(@i_2("talentHash") String talentHash);


    /**
     * os=android is fixed in the path string; unlike getContent, only one numeric annotation is
     * set.
     */
    @f_2("config/app?os=android")
    @d.g.a.d.b_2(7200)
    @d.g.a.d.c_2
    a<Config> getAppConfig();

    @f_2("content")
    @d.g.a.d.a(5400)
    @d.g.a.d.b_2(300)
    @d.g.a.d.c_2
    a<Content> getContent(@s("category") int category);

    /**
     * answerId is a boxed Integer, unlike stepNumber, which fills {step}.
     */
    @f_2("talent/profile/steps/{step}")
    a<Step> getTalentProfileStep(@r("step") int stepNumber, @s("answer_id") Integer answerId);

    @n_2("talent/matches/{match_id}")
    a<Void> updateTalentMatch(@i_2("talentHash") String talentHash, @r("match_id") int matchId, @n.y.a l_2 body);

    @f_2("talent/matches")
    a<List<Match>> getTalentMatches(@i_2("talentHash") String talentHash);

    // SPACES
    @f_2("space-registrations")
    a<List<SpaceRegistration>> getSpaceRegistrations(@i_2("X-User-Id") String studentNumberOrStaffId);

    // SURVEYS

    @d.g.a.d.b_2(900)
    @f_2("surveys")
    a<List<Survey>> getSurveys(@i_2("studentNumber") String studentNumber, @i_2("X-User-Id") String staffId);

    /**
     * Like getSurveys and submitSurveyAnswers, this sends both the studentNumber and staffId
     * values.
     */
    @f_2("surveys/{surveyId}")
    a<List<QuestionEntity>> getSurveyQuestions(
            @r("surveyId") String surveyId,
            @i_2("studentNumber") String studentNumber,
            @i_2("X-User-Id") String staffId);

    /**
     * Returns d0 rather than a model class; the body named jsonArray is declared as o.
     */
    @n_2("surveys/{surveyId}/answers")
    a<d0> submitSurveyAnswers(@r("surveyId") String surveyId,
                                    @n.y.a o jsonArray,
                                    @i_2("studentNumber") String studentNumber,
                                    @i_2("X-User-Id") String staffId);

    @n_2("space-registrations")
    a<SpaceRegistration> createSpaceRegistration(@i_2("X-User-Id") String studentNumberOrStaffId, @n.y.a l_2 body);

    /**
     * spaceName fills the {spaceId} segment.
     */
    @n.y.o("spaces/{spaceId}/registration")
    a<Void> registerSpace(@i_2("X-User-Id") String studentNumberOrStaffId,
                          @r("spaceId") String spaceName);

    @d.g.a.d.b_2(900)
    @f_2("messages")
    a<StatusMessage> getMessages(@s("type") int type);

    /**
     * Same path as ApiService.getDynamicContent, but with 5400 rather than 7200.
     */
    @f_2("content/dynamic")
    @d.g.a.d.a(5400)
    @d.g.a.d.b_2(300)
    @d.g.a.d.c_2
    a<ArrayList<DynamicContent>> getDynamicContent(
            @s("pageId") Integer id);

}
