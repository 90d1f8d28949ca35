/*
 * Dagger builds one shared instance of each scoped binding here. SharedPreferencesService is at
 * the root: it gives the API service its context and token and also feeds DatabaseManager.
 * DatabaseRepository wraps the API service with UnauthorizedRepository, and DatabaseManager and
 * VersionControlManager share it. The view model bindings come from ViewModelModule.
 */
package br.com.garderia.di

import android.app.Application
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.room.Room
import br.com.garderia.GardeRiaApplication
import br.com.garderia.R
import br.com.garderia.db.AppDatabase
import br.com.garderia.db.DatabaseManager
import br.com.garderia.repository.DatabaseRepository
import br.com.garderia.repository.UnauthorizedRepository
import br.com.garderia.service.GardeRiaService
import br.com.garderia.service.SharedPreferencesService
import br.com.garderia.util.VersionControlManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Application-wide bindings: the fund's API service, preferences, the accredited-network database
 * and the managers that the start runs.
 */
@Module(includes = [ViewModelModule::class])
class AppModule {

    /**
     * The base URL is the api_base_url setting. Every request carries the stored token, and the
     * callbacks run on the main thread.
     */
    @Singleton
    @Provides
    fun provideGardeRiaService(sharedPreferencesService: SharedPreferencesService): GardeRiaService {
        // The context comes from the preferences service, so this provider needs nothing but
        // SharedPreferencesService.
        val context = sharedPreferencesService.context
        // The interceptor reads the token on every request rather than once, so a token saved
        // later applies without rebuilding this singleton client.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("Authorization", "Bearer ${sharedPreferencesService.getTokenValue()}")
                        .build()
                )
            }
            .build()
        // Retrofit requires the base URL resource to end in "/". The main executor lets enqueue
        // callbacks touch views directly.
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.api_base_url))
            .client(client)
            .callbackExecutor(ContextCompat.getMainExecutor(context))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GardeRiaService::class.java)
    }

    /**
     * It is scoped as a singleton, so the interceptor above and DatabaseManager read and write the
     * same preferences instance.
     */
    @Singleton
    @Provides
    fun sharedPreferencesService(application: GardeRiaApplication): SharedPreferencesService =
        SharedPreferencesService(application)

    /**
     * This binding is unscoped, but it always returns the application, so an injected Context is
     * never an activity.
     */
    @Provides
    fun providerContext(application: GardeRiaApplication): Context = application

    // The DAOs are synchronous and the managers call them from the main thread.
    @Singleton
    @Provides
    fun provideDb(app: Application): AppDatabase =
        Room.databaseBuilder(app, AppDatabase::class.java, "garderia.db")
            .allowMainThreadQueries()
            .build()

    /**
     * It is a singleton because DatabaseManager and VersionControlManager both receive this same
     * repository.
     */
    @Singleton
    @Provides
    fun providerDatabaseRepository(
        gardeRiaService: GardeRiaService,
        unauthorizedRepository: UnauthorizedRepository
    ): DatabaseRepository = DatabaseRepository(gardeRiaService, unauthorizedRepository)

    /**
     * The database argument is the Room singleton above, so the manager's synchronous DAO calls
     * can run on the main thread.
     */
    @Singleton
    @Provides
    fun providerDatabaseManager(
        databaseRepository: DatabaseRepository,
        sharedPrefs: SharedPreferencesService,
        appDatabase: AppDatabase
    ): DatabaseManager = DatabaseManager(databaseRepository, sharedPrefs, appDatabase)

    /**
     * The splash screen injects this manager and runs it before the database update.
     */
    @Singleton
    @Provides
    fun providerVersionControlManager(databaseRepository: DatabaseRepository): VersionControlManager =
        VersionControlManager(databaseRepository)
}
