/*
 * Stateless BinaryOperator that serves as the merge step when timetable event lists are collected
 * into a LinkedHashMap. It is reached only through INSTANCE, since the constructor is private.
 */
package com.velsazo.mijnstucommapp.timetable.adapter;

import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;

import java8.util.function.BinaryOperator;

import java.util.List;

public final class ListMergeFunction implements BinaryOperator
{

    public static final ListMergeFunction INSTANCE = new ListMergeFunction();

    private ListMergeFunction()
    {
    }

    // On a key collision the first list is kept.
    @Override
    public final Object apply(Object a, Object b)
    {
        return (List<TimetableEvent>) a;
    }
}
