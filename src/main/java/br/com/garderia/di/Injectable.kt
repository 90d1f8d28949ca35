package br.com.garderia.di

/**
 * marker interface for auto injectable classes (e.g., [Fragment]s or [Activity]s)
 */
interface Injectable
