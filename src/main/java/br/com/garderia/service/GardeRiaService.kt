/*
 * Declares the Retrofit HTTP API the app uses to reach its backend: login, the signed-in user's
 * account data, refunds, receipts, notifications, the reregistration forms, photo evaluation,
 * proof of life and a contribution simulator. Retrofit generates the implementation from the
 * annotations. Each method only builds a Call, and the request goes out when that Call is executed
 * or enqueued; a Call runs once, so a retry needs clone(). Paths are relative and resolve against
 * the Retrofit instance's base URL, and bodies are converted by that instance's converters.
 * Reregistration records are addressed by idfrg, most of them together with a second edition or
 * dependent id.
 */
package br.com.garderia.service

import br.com.garderia.vo.AccountBalanceEstimateRequest
import br.com.garderia.vo.AccountBalanceEstimateResponse
import br.com.garderia.vo.AccreditedResponse
import br.com.garderia.vo.ArmResponse
import br.com.garderia.vo.BankDepositSlip
import br.com.garderia.vo.BeneficiaryReceipt
import br.com.garderia.vo.BeneficiaryResponse
import br.com.garderia.vo.CalcContributionResponse
import br.com.garderia.vo.CalculateContributionRequest
import br.com.garderia.vo.CalculateIrRequest
import br.com.garderia.vo.CalculatedIrResponse
import br.com.garderia.vo.CheckEligibilityRequest
import br.com.garderia.vo.CheckEligibilityResponse
import br.com.garderia.vo.CompleteHistoryQuota
import br.com.garderia.vo.ConsultaDadosResponse
import br.com.garderia.vo.ContributionBalanceResponse
import br.com.garderia.vo.CoparticipationResponse
import br.com.garderia.vo.CurrentVersionResponse
import br.com.garderia.vo.Debit
import br.com.garderia.vo.DentalBalanceResponse
import br.com.garderia.vo.DeviceInfoRequest
import br.com.garderia.vo.IncomeTypeRequest
import br.com.garderia.vo.IncomeTypeResponse
import br.com.garderia.vo.LatestVersionResponse
import br.com.garderia.vo.LoginRequest
import br.com.garderia.vo.LoginResponse
import br.com.garderia.vo.MedicationBalanceResponse
import br.com.garderia.vo.MembershipCard
import br.com.garderia.vo.NewReceiptResponse
import br.com.garderia.vo.NewRefundArmRequest
import br.com.garderia.vo.NewRefundRequest
import br.com.garderia.vo.Notification
import br.com.garderia.vo.PaycheckResponse
import br.com.garderia.vo.PlanDetails
import br.com.garderia.vo.ProfitabilityHistory
import br.com.garderia.vo.ReceiptRequest
import br.com.garderia.vo.Refund
import br.com.garderia.vo.RefundListResponse
import br.com.garderia.vo.RefundResponse
import br.com.garderia.vo.RefundType
import br.com.garderia.vo.SpecialtiesCategoriesResponse
import br.com.garderia.vo.SpecialtyIdList
import br.com.garderia.vo.UploadDocument
import br.com.garderia.vo.UploadReceiptResponse
import br.com.garderia.vo.UrResponse
import br.com.garderia.vo.UserFeature
import br.com.garderia.vo.UserPhotoResponse
import br.com.garderia.vo.UserResponse
import br.com.garderia.vo.reregistration.AgencyResponse
import br.com.garderia.vo.reregistration.BankData
import br.com.garderia.vo.reregistration.BankResponse
import br.com.garderia.vo.reregistration.CepResponse
import br.com.garderia.vo.reregistration.CityResponse
import br.com.garderia.vo.reregistration.CivilStatusResponse
import br.com.garderia.vo.reregistration.ContactData
import br.com.garderia.vo.reregistration.CorroborativeDocumentData
import br.com.garderia.vo.reregistration.DegreeDependenceResponse
import br.com.garderia.vo.reregistration.EthnicityResponse
import br.com.garderia.vo.reregistration.FactaData
import br.com.garderia.vo.reregistration.FinishReregistrationPersonRequest
import br.com.garderia.vo.reregistration.FinishReregistrationResponse
import br.com.garderia.vo.reregistration.NacionalityResponse
import br.com.garderia.vo.reregistration.NaturalnessResponse
import br.com.garderia.vo.reregistration.OthersData
import br.com.garderia.vo.reregistration.PPEData
import br.com.garderia.vo.reregistration.PersonIdfrgResponse
import br.com.garderia.vo.reregistration.PersonalData
import br.com.garderia.vo.reregistration.ProcuratorResponse
import br.com.garderia.vo.reregistration.ProofLifeFinishRequest
import br.com.garderia.vo.reregistration.ProofLifeResponse
import br.com.garderia.vo.reregistration.RatePhotoResponse
import br.com.garderia.vo.reregistration.ScholarityResponse
import br.com.garderia.vo.reregistration.UfResponse
import br.com.garderia.vo.reregistration.ValidationRequest
import br.com.garderia.vo.reregistration.ValidationResponse

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Most of the Users/, Refunds/ and Notifications/ methods take no user identifier, so the server
 * must learn who is asking from something outside these signatures once login has succeeded.
 */
interface GardeRiaService {

    /**
     * Sends the credentials as the request body. Any session data the later calls rely on has to
     * be taken from the LoginResponse or the HTTP response by the caller.
     */
    @POST("Login")
    fun login(@Body loginRequest: LoginRequest): Call<LoginResponse>

    @GET("Users/Billets")
    fun getBoletos(): Call<List<BankDepositSlip>>

    @GET("Users/Paychecks")
    fun paycheck(): Call<PaycheckResponse>

    @GET("Users/ProfileInfo")
    fun userProfileInfo(): Call<UserResponse>

    @GET("Users/Debits")
    fun getUserDebts(): Call<List<Debit>>

    @GET("Users/ContributionBalance")
    fun contributionBalance(): Call<ContributionBalanceResponse>

    @GET("Users/ARM")
    fun getArm(): Call<List<ArmResponse>>

    /**
     * The year string is placed into the path segment as given, and Retrofit URL-encodes it. A
     * value like "2023" yields Users/DentalBalance/2023.
     */
    @GET("Users/DentalBalance/{year}")
    fun dentalBalance(@Path("year") year: String): Call<DentalBalanceResponse>

    @GET("Users/MedicamentsBalance/{year}")
    fun medicationBalance(@Path("year") year: String): Call<MedicationBalanceResponse>

    /**
     * Month and year pass through unformatted, so "3" and "03" reach the server as different
     * paths. Padding is the caller's job.
     */
    @GET("Refunds/List/{month}/{year}")
    fun refundList(@Path("month") mes: String, @Path("year") ano: String): Call<RefundListResponse>

    /**
     * The referenceDate argument fills the {month} segment, so it must hold only the month part,
     * not a full date.
     */
    @GET("Users/MobileCoparticipation/{month}/{year}")
    fun coparticipation(@Path("month") referenceDate: String, @Path("year") year: String): Call<CoparticipationResponse>

    @GET("Users/MembershipCards")
    fun membershipCards(): Call<List<MembershipCard>>

    @GET("Refunds/Types")
    fun refundTypes(): Call<List<RefundType>>

    @GET("Refunds/Beneficiaries")
    fun getBeneficiaries(): Call<List<BeneficiaryReceipt>>

    /**
     * The part has no name in its annotation, so the form field name and filename come from the
     * MultipartBody.Part the caller builds, for example with createFormData.
     */
    @Multipart
    @POST("Refunds/UploadDocument")
    fun uploadDocument(@Part file: MultipartBody.Part): Call<UploadDocument>

    @POST("Refunds/NewRefund")
    fun newRefundRequest(@Body request: NewRefundRequest): Call<RefundResponse>

    @POST("Refunds/NewMedicamentsRefund")
    fun newRefundArmRequest(@Body request: NewRefundArmRequest): Call<RefundResponse>

    @GET("Refunds/ByProtocol/{code}")
    fun searchRefund(@Path("code") code: String): Call<List<Refund>>

    /**
     * Call<Void> means any response body is discarded. Success is known only from the HTTP status
     * on the Response.
     */
    @POST("System/DeviceInfo")
    fun postDeviceInfo(@Body deviceInfoRequest: DeviceInfoRequest): Call<Void>

    @GET("Users/PlanInfo/{profile}")
    fun getPlanInfo(@Path("profile") profile: String): Call<ArrayList<PlanDetails>>

    /**
     * The Int exhibitionPlace is turned into its decimal text for the path. For example, 2 gives
     * Users/Features/{profile}/2.
     */
    @GET("Users/Features/{profile}/{exhibitionPlace}")
    fun userFeatures(@Path("profile") profile: String, @Path("exhibitionPlace") exhibitionPlace: Int): Call<List<UserFeature>>

    @GET("System/Sync")
    fun getDatabaseAccredited(): Call<AccreditedResponse>

    @GET("System/CurrentVersion")
    fun getCurrentVersionDatabase(): Call<CurrentVersionResponse>

    @GET("AccreditedNetworks/Speciaties")
    fun fetchSpecialties(): Call<List<SpecialtyIdList>>

    @GET("Receipts/List")
    fun fetchPrescriptionHistoryList(): Call<SpecialtiesCategoriesResponse>

    /**
     * Only the numeric receipt id identifies what is deleted. The response body is ignored, as
     * with every other Call<Void> here.
     */
    @DELETE("Receipts/Delete/{receiptId}")
    fun deletePrescriptionHistory(@Path("receiptId") receiptId: Int): Call<Void>

    @POST("Receipts/New")
    fun sendReceipt(@Body receipt: ReceiptRequest): Call<NewReceiptResponse>

    /**
     * A POST with no body. The notification id in the path is the whole request content.
     */
    @POST("Notifications/Read/{idNotification}")
    fun saveReadNotifications(@Path("idNotification") idNotification: Int): Call<Void>

    @Multipart
    @POST("Receipts/UploadReceiptImage")
    fun uploadReceipt(@Part file: MultipartBody.Part): Call<UploadReceiptResponse>

    /**
     * The uf filter is sent as ?uf=..., so fetchCity and fetchNaturalness return lists scoped to
     * one federative unit.
     */
    @GET("Auxiliarcadastro/GetMunicipio")
    fun fetchCity(@Query("uf") uf: String): Call<ArrayList<CityResponse>>

    @GET("Auxiliarcadastro/GetNaturalidade")
    fun fetchNaturalness(@Query("uf") uf: String): Call<ArrayList<NaturalnessResponse>>

    @GET("Auxiliarcadastro/GetBancos")
    fun fetchBank(): Call<ArrayList<BankResponse>>

    @GET("Auxiliarcadastro/GetCep")
    fun fetchCep(@Query("cep") cep: String): Call<CepResponse>

    @GET("Auxiliarcadastro/GetEstadoCivil")
    fun fetchCivilStatus(): Call<ArrayList<CivilStatusResponse>>

    @GET("Auxiliarcadastro/GetEtnia")
    fun fechtEthnicity(): Call<ArrayList<EthnicityResponse>>

    /**
     * The bank code travels as the codigoBanco query parameter. Agencies are therefore listed per
     * bank, typically one picked from fetchBank.
     */
    @GET("Auxiliarcadastro/GetAgencias")
    fun fetchAgency(@Query("codigoBanco") bankCode: Int): Call<ArrayList<AgencyResponse>>

    /**
     * Unlike fetchContactData, this returns a list of ContactData and is keyed by the
     * reregistration id string, not by idfrg.
     */
    @GET("App/GetEnderecos")
    fun fetchAddress(@Query("recadastramentoId") recadId: String): Call<ArrayList<ContactData>>

    @GET("Auxiliarcadastro/GetEscolaridade")
    fun fechtScholarity(): Call<ArrayList<ScholarityResponse>>

    /**
     * The idfrg and idfrgedicao pair selects one edition of a person's record. The same pair is
     * used by the bank, PPE, contact and personal data lookups.
     */
    @GET("App/ConsultarDocumentos")
    fun fetchCorroborativeDocumentData(@Query("idfrg") idfrg: Long, @Query("idfrgedicao") idfrgEdicao: Long): Call<ArrayList<CorroborativeDocumentData>>

    @GET("App/ConsultarDadosBancarios")
    fun fetchBankData(@Query("idfrg") idfrg: Long, @Query("idfrgedicao") idfrgEdicao: Long): Call<BankData>

    /**
     * Only idfrg is sent here, so this lookup is not tied to an edition.
     */
    @GET("App/ConsultarFatca")
    fun fetchFactaData(@Query("idfrg") idfrg: Long): Call<FactaData>

    @GET("App/ConsultarPPE")
    fun fetchPPEData(@Query("idfrg") idfrg: Long, @Query("idfrgedicao") idfrgEdicao: Long): Call<PPEData>

    @GET("Auxiliarcadastro/GetPais")
    fun fetchNacionality(): Call<ArrayList<NacionalityResponse>>

    @GET("App/ConsultarContatos")
    fun fetchContactData(@Query("idfrg") idfrg: Long, @Query("idfrgedicao") idfrgEdicao: Long): Call<ContactData>

    /**
     * The second argument is sent under the query name idfrgdep, not idfrgedicao, despite the
     * parameter's Kotlin name.
     */
    @GET("App/ConsultarOutros")
    fun fetchOthersData(@Query("idfrg") idfrg: Long, @Query("idfrgdep") idfrgEdicao: Long): Call<OthersData>

    @GET("Auxiliarcadastro/GetGrauDependencia")
    fun fetchDegreeDependence(): Call<ArrayList<DegreeDependenceResponse>>

    @GET("App/ConsultarDadosPessoais")
    fun fetchPersonalData(@Query("idfrg") idfrg: Long, @Query("idfrgedicao") idfrgEdicao: Long): Call<PersonalData>

    @GET("Auxiliarcadastro/GetUnidadeFederativa")
    fun fetchUf(): Call<ArrayList<UfResponse>>

    /**
     * As in fetchOthersData, the second argument goes out as idfrgdep.
     */
    @GET("App/ConsultarProcuracao")
    fun fetchProcuration(@Query("idfrg") idfrg: Long, @Query("idfrgdep") idfrgEdicao: Long): Call<ProcuratorResponse>

    /**
     * The body type matches what fetchPersonalData returns, so a fetched object can be edited and
     * sent back. The Boolean result is the server's reply, separate from the HTTP status.
     */
    @PUT("App/SalvarDadosPessoais")
    fun savePersonalData(@Body personalDataRequest: PersonalData): Call<Boolean>

    @PUT("App/SalvarOutros")
    fun saveOthersData(@Body othersDataRequest: OthersData): Call<Boolean>

    @PUT("App/SalvarDadosBancarios")
    fun saveBankData(@Body bankDataRequest: BankData): Call<Boolean>

    /**
     * Every field is its own named multipart form part, so the caller must wrap each value in a
     * RequestBody. The file part supplies its own name.
     */
    @Multipart
    @POST("App/SalvarDocumentosApp")
    fun saveCorroborativeDocumentData(
        @Part("TipoDocumentoId") tipoDocumentoId: RequestBody,
        @Part("TipoFoto") tipoFoto: RequestBody,
        @Part("Tipo") tipo: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("Id") id: RequestBody
    ): Call<Void>

    /**
     * Same endpoint as saveCorroborativeDocumentData, but the metadata goes in the query string
     * and only the file is in the multipart body. Tipo is an Int here and turns into its decimal
     * text.
     */
    @Multipart
    @POST("App/SalvarDocumentosApp")
    fun saveCorroborativeDocumentDataQuery(
        @Query("TipoDocumentoId") tipoDocumentoId: String,
        @Query("TipoFoto") tipoFoto: String,
        @Query("Tipo") tipo: Int,
        @Part file: MultipartBody.Part,
        @Query("Id") id: String
    ): Call<Void>

    /**
     * Takes a request body and returns FinishReregistrationResponse. This differs from
     * finishReregistration, which sends only idfrg as a query parameter.
     */
    @PUT("App/ConcluirCadastro")
    fun finishReregistrationPerson(@Body finishReregistrationPersonRequest: FinishReregistrationPersonRequest): Call<FinishReregistrationResponse>

    @PUT("App/SalvarPPE")
    fun savePPEData(@Body ppeDataRequest: PPEData): Call<Boolean>

    @PUT("App/SalvarContatos")
    fun saveContactData(@Body contactDataRequest: ContactData): Call<Boolean>

    @PUT("App/SalvarFatca")
    fun saveFactaData(@Body factaDataRequest: FactaData): Call<Boolean>

    /**
     * A POST is used for this lookup so the ValidationRequest can travel as a body. The result is
     * a list of ValidationResponse entries.
     */
    @POST("App/ConsultarCriticas")
    fun fetchValidation(@Body validationRequest: ValidationRequest): Call<ArrayList<ValidationResponse>>

    @GET("Recadastramento/GetPessoasIdfrg")
    fun fetchReregistration(@Query("idfrg") idfrg: Long): Call<PersonIdfrgResponse>

    /**
     * Multipart variant of the document photo evaluation. tipoFoto and Id are sent as named form
     * parts next to the file.
     */
    @Multipart
    @POST("App/AvaliarFotoDocumento")
    fun rateDocumentPhoto(
        @Part file: MultipartBody.Part,
        @Part("tipoFoto") tipoFoto: RequestBody,
        @Part("Id") id: RequestBody
    ): Call<RatePhotoResponse>

    /**
     * Query variant of rateDocumentPhoto. It targets the same endpoint, but tipoFoto and Id travel
     * in the URL.
     */
    @Multipart
    @POST("App/AvaliarFotoDocumento")
    fun rateDocumentPhotoQuery(
        @Part file: MultipartBody.Part,
        @Query("tipoFoto") tipoFoto: String,
        @Query("Id") id: String
    ): Call<RatePhotoResponse>

    /**
     * Same form-part layout as rateDocumentPhoto, sent to the endpoint that evaluates a photo of a
     * person together with a document.
     */
    @Multipart
    @POST("App/AvaliarFotoPessoaDocumento")
    fun ratePersonPhotoDocument(
        @Part file: MultipartBody.Part,
        @Part("tipoFoto") tipoFoto: RequestBody,
        @Part("Id") id: RequestBody
    ): Call<RatePhotoResponse>

    /**
     * Query variant of ratePersonPhotoDocument, with tipoFoto and Id in the URL.
     */
    @Multipart
    @POST("App/AvaliarFotoPessoaDocumento")
    fun ratePersonPhotoDocumentQuery(
        @Part file: MultipartBody.Part,
        @Query("tipoFoto") tipoFoto: String,
        @Query("Id") id: String
    ): Call<RatePhotoResponse>

    /**
     * Form-part variant for evaluating a photo of the person alone.
     */
    @Multipart
    @POST("App/AvaliarFotoPessoa")
    fun ratePersonPhoto(
        @Part file: MultipartBody.Part,
        @Part("tipoFoto") tipoFoto: RequestBody,
        @Part("Id") id: RequestBody
    ): Call<RatePhotoResponse>

    /**
     * Query variant of ratePersonPhoto.
     */
    @Multipart
    @POST("App/AvaliarFotoPessoa")
    fun ratePersonPhotoQuery(
        @Part file: MultipartBody.Part,
        @Query("tipoFoto") tipoFoto: String,
        @Query("Id") id: String
    ): Call<RatePhotoResponse>

    /**
     * Keyed by the reregistration id as a string under RecadastramentoId, not by idfrg.
     */
    @GET("ProvaDeVida/RetornaProvaDeVida")
    fun fetchProofLifeData(@Query("RecadastramentoId") reregistrationId: String): Call<ProofLifeResponse>

    /**
     * The result is Call<Void>, so completion can only be confirmed from the HTTP status.
     */
    @POST("App/FinalizarProvaDeVida")
    fun finishProofLife(@Body proofLifeFinishRequest: ProofLifeFinishRequest): Call<Void>

    /**
     * A POST with no body, where idfrg in the query is the only input.
     */
    @POST("App/FinalizarRecadastramento")
    fun finishReregistration(@Query("idfrg") idfrg: Long): Call<FinishReregistrationResponse>

    @POST("SimuladorCD/CalcularIR")
    fun calculateIR(@Body request: CalculateIrRequest): Call<CalculatedIrResponse>

    /**
     * Posts to the same SimuladorCD/Calcular endpoint as calculateAccountBalanceEstimate, only
     * with different request and response types. The server must accept both body shapes.
     */
    @POST("SimuladorCD/Calcular")
    fun calculateIncomeType(@Body request: IncomeTypeRequest): Call<IncomeTypeResponse>

    @POST("SimuladorCD/Calcularcontrib")
    fun calculateContribution(@Body request: CalculateContributionRequest): Call<CalcContributionResponse>

    @GET("SimuladorCD/ConsultarUR")
    fun fetchUr(): Call<UrResponse>

    @GET("SimuladorCD/ConsultarHistoricoRentabilidade")
    fun profitabilityHistory(): Call<ProfitabilityHistory>

    /**
     * Takes idfrg as a query parameter.
     */
    @GET("SimuladorCD/ConsultaDados")
    fun consultaDados(@Query("idfrg") idfrg: Long): Call<ConsultaDadosResponse>

    @POST("SimuladorCD/VerificarElegivel")
    fun checkEligibility(@Body request: CheckEligibilityRequest): Call<CheckEligibilityResponse>

    /**
     * Shares its endpoint with calculateIncomeType. Which result the server produces depends on
     * the body sent.
     */
    @POST("SimuladorCD/Calcular")
    fun calculateAccountBalanceEstimate(@Body request: AccountBalanceEstimateRequest): Call<AccountBalanceEstimateResponse>

    @GET("SimuladorCD/ConsultarHistoricoCotas")
    fun profibilityQuotaHistory(): Call<List<CompleteHistoryQuota>>

    @GET("System/LatestVersion")
    fun getAppLatestVersion(): Call<LatestVersionResponse>

    @GET("Notifications/List")
    fun notifications(): Call<List<Notification>>

    /**
     * Unnamed file part, as in uploadDocument. The caller sets the field name and filename.
     */
    @Multipart
    @POST("Users/UploadPhoto")
    fun uploadUserPhoto(@Part file: MultipartBody.Part): Call<UserPhotoResponse>

    /**
     * Returns an ArrayList of BeneficiaryResponse, the same element type this call's name suggests
     * it groups by beneficiary.
     */
    @GET("Users/AuthorizedMedicaments")
    fun getAuthorizedMedicaments(): Call<ArrayList<BeneficiaryResponse>>
}
