/*
 * A Dagger module that supplies a Gson which converts Joda DateTime values with
 * JodaDateTimeConverter. Each request builds a new instance.
 */
package com.garlavio.pdfreader.root.modules;

import com.garlavio.pdfreader.root.JodaDateTimeConverter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import org.joda.time.DateTime;

@Module
public class GsonModule {

    @Provides
    public Gson gson(){
        return new GsonBuilder().registerTypeAdapter(DateTime.class, new JodaDateTimeConverter()).create();
    }
}
