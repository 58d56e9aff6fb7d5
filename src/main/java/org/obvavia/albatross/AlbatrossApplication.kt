package org.obvavia.albatross

import android.app.Application
import app.di.AppComponent
import app.di.provider.AppModule
import app.di.provider.DatabaseModule
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

/**
 * The manifest's application: builds the object graph and hands out the activity injector.
 */
class AlbatrossApplication : Application(), HasAndroidInjector {
    lateinit var appComponent: AppComponent

    // The seeded user (DB.createInstance inserts one User, id 1) is the pilot.
    val pilotUserId = 1

    override fun onCreate() {
        super.onCreate()
        // Set before the graph is built, so firebaseAnalytics and code run during construction can
        // reach app.
        app = this
        appComponent = AppComponent(AppModule(), DatabaseModule(), this, null)
    }

    /**
     * Valid only after onCreate, because appComponent is lateinit.
     */
    override fun androidInjector(): AndroidInjector<Any> = appComponent.createActivityInjector()

    companion object {
        lateinit var app: AlbatrossApplication
        // Created on first use, which must come after onCreate has set app.
        val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(app) }
    }
}
