/*
 * Lets Room store lists of Course and Speaker objects in TEXT columns by converting them to and
 * from JSON with Gson. A new Gson instance is created on each call.
 */
package com.jaltanix.ilo.db;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaltanix.ilo.model.agenda.Course;
import com.jaltanix.ilo.model.agenda.Speaker;

import java.lang.reflect.Type;
import java.util.List;

public class TypeConvert {

    /**
     * A null list becomes the text "null" and an empty one becomes "[]". Reading "null" back gives
     * null rather than an empty list.
     */
    @TypeConverter
    public static String coursesToString(List<Course> courses){
        Gson gson = new Gson();
        return gson.toJson(courses);
    }

    @TypeConverter
    public static List<Course> stringToCourses(String coursesString){
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<Course> element type, which List.class
        // would lose, so Gson builds Course objects instead of maps.
        Type collectionType = new TypeToken<List<Course>>(){}.getType();
        return gson.fromJson(coursesString, collectionType);
    }

    @TypeConverter
    public static String speakersToString(List<Speaker> speakers){
        Gson gson = new Gson();
        return gson.toJson(speakers);
    }

    @TypeConverter
    public static List<Speaker> stringToSpeaker(String speakersString){
        Gson gson = new Gson();
        Type collectionType = new TypeToken<List<Speaker>>(){}.getType();
        return gson.fromJson(speakersString, collectionType);
    }
}
