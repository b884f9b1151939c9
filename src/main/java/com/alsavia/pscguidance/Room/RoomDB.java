/*
 * Room database type exposing an ExamDao through an abstract accessor.
 */
package com.alsavia.pscguidance.Room;

import androidx.room.RoomDatabase;

import app.exam.ExamDao;

public abstract class RoomDB extends RoomDatabase {
    public abstract ExamDao getExamDao();
}
