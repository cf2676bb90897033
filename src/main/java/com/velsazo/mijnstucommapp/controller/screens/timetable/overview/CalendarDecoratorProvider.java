package com.velsazo.mijnstucommapp.controller.screens.timetable.overview;

import com.prolificinteractive.materialcalendarview.d_2;

import java.util.List;

public interface CalendarDecoratorProvider {
    List<d_2> getDecorators();
}
