package br.com.garderia.di

import android.app.Application

import br.com.garderia.GardeRiaApplication

import dagger.Binds
import dagger.Module

@Module
abstract class ApplicationModule {

    /**
     * This lets classes ask for the generic Application and receive the GardeRiaApplication
     * instance bound in AppComponent.Builder.
     */
    @Binds
    internal abstract fun application(application: GardeRiaApplication): Application
}
