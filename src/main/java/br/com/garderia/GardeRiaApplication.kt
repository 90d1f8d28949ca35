/*
 * Application entry point that calls AppInjector.init in onCreate and, as HasActivityInjector,
 * returns the injected DispatchingAndroidInjector. That lateinit field must be set before
 * activityInjector is called.
 */
package br.com.garderia

import android.app.Activity
import android.app.Application
import br.com.garderia.di.AppInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import javax.inject.Inject

class GardeRiaApplication : Application(), HasActivityInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    override fun onCreate() {
        super.onCreate()
        AppInjector.init(this)
    }

    override fun activityInjector(): DispatchingAndroidInjector<Activity> =
        dispatchingAndroidInjector
}
