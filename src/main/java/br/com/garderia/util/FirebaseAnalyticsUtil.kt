/*
 * Holds the Portuguese screen names reported to Firebase Analytics and sends a screen view event
 * built from a screen name and a class name. Callers pass one of these constants as screenName to
 * logScreenView.
 */
package br.com.garderia.util

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsUtil {
    /**
     * These strings are the values sent as the screen name, so changing one makes later events
     * report under a different name than earlier ones.
     */
    const val SCREEN_PENSION = "Previdência"
    const val SCREEN_WITH_DRAW_IN_CASH = "Saque a vista"
    const val SCREEN_ATTENDANCE = "Atendimento"
    const val SCREEN_BOLETO = "Boleto"
    const val SCREEN_SERVICE_24 = "Contato 24h"
    const val SCREEN_REREGISTRATION = "Recadastramento"
    const val SCREEN_SETTINGS = "Configurações"
    const val SCREEN_I_WANT_TO_RETIRE = "Quero me aposentar"
    const val SCREEN_I_WANT_TO_CONTINUE_CONTRIBUTING = "Quero continuar contribuindo"
    const val SCREEN_BENEFIT_SIMULATOR = "Simulador de benefício"
    const val SCREEN_ESTIMATED_FUTURE_BALANCE = "Saldo futuro estimado"
    const val SCREEN_PROFILE = "Perfil"
    const val SCREEN_HISTORY_INCOME = "Histórico de rentabilidade"
    const val SCREEN_HISTORY_INCOME_COMPLETED = "Histórico de rentabilidade completo"
    const val SCREEN_CONTRIBUTION_FUTURE = "Contribuições futura"
    const val SCREEN_PLAN_DETAIL = "Detalhe do plano"
    const val SCREEN_NOTIFICATION = "Notificação"
    const val SCREEN_HOME = "Home"

    const val SCREEN_SIMULATION_SUMMARY = "Resumo da simulação"
    const val SCREEN_MONTHLY_INCOME_OPTION = "Opções de renda mensal"
    const val SCREEN_HOME_NOT_LOGGED = "Menu inicial"

    const val SCREEN_LOGIN = "Login"

    fun logScreenView(
            firebaseAnalytics: FirebaseAnalytics, screenName: String,
            screenClass: String
    ) {
        // The event uses the standard SCREEN_VIEW event name and parameters instead of a custom
        // event, so Analytics records it as a screen view.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName) // To set Current Screen name
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass) // To set Class Name
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
