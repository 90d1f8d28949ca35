/*
 * Wraps the reregistration bank calls of GardeRiaService: loading and saving a participant's bank
 * data, listing banks, and listing the agencies for a bank code. Each method enqueues one Retrofit
 * call and maps its result the same way. A 2xx body goes to success inside Resource.success. Any
 * status other than 401 passes the raw error body text to failure, without pulling out a message
 * field. A 401 goes only to UnauthorizedRepository. Transport errors reach failure as the
 * throwable's message, or its toString when that is null.
 */
package br.com.garderia.repository.reregistration

import br.com.garderia.repository.UnauthorizedRepository
import br.com.garderia.service.GardeRiaService
import br.com.garderia.vo.Resource
import br.com.garderia.vo.reregistration.AgencyResponse
import br.com.garderia.vo.reregistration.BankData
import br.com.garderia.vo.reregistration.BankResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReregistrationBankRepository @Inject constructor(
    private val recadService: GardeRiaService,
    private val unauthorizedRepository: UnauthorizedRepository
) {

    fun fetchBankData(idfrg: Long, idfrgEdicao: Long, success: (Resource<BankData>) -> Unit, failure: (String) -> Unit){

        recadService.fetchBankData(idfrg, idfrgEdicao)
            .enqueue(object : Callback<BankData> {
                override fun onResponse(call: Call<BankData>, response: Response<BankData>) {
                    // The branches are checked in order, so the unauthorized case is reached only
                    // after both success and every non-401 error have been ruled out.
                    if (response.isSuccessful) success(Resource.success(response.body()!!))
                    else if (response.code() != 401) failure(response.errorBody()!!.string())
                    else unauthorizedRepository.unauthorized()
                }

                override fun onFailure(call: Call<BankData>, t: Throwable) {
                    failure(t.message ?: t.toString())
                }
            })
    }

    /**
     * Sends the given BankData and reports the server's Boolean reply. Unlike the fetch methods,
     * the body is passed on exactly as returned, so success may receive a null value.
     */
    fun saveBankData(bankDataRequest : BankData, success: (Resource<Boolean>) -> Unit, failure: (String) -> Unit){

        recadService.saveBankData(bankDataRequest)
            .enqueue(object: Callback<Boolean> {
                override fun onFailure(call: Call<Boolean>, t: Throwable) {
                    failure(t.message ?: t.toString())
                }

                override fun onResponse(call: Call<Boolean>, response: Response<Boolean>) {
                    if (response.isSuccessful) success(Resource.success(response.body()))
                    else if (response.code() != 401) failure(response.errorBody()!!.string())
                    else unauthorizedRepository.unauthorized()
                }
            })

    }

    fun fetchBank(success: (Resource<ArrayList<BankResponse>>) -> Unit, failure: (String) -> Unit){

        recadService.fetchBank().enqueue(object : Callback<ArrayList<BankResponse>> {
            override fun onResponse(call: Call<ArrayList<BankResponse>>, response: Response<ArrayList<BankResponse>>) {
                // The list is passed on as returned, so an empty list still counts as a success.
                if (response.isSuccessful) success(Resource.success(response.body()!!))
                else if (response.code() != 401) failure(response.errorBody()!!.string())
                else unauthorizedRepository.unauthorized()
            }

            override fun onFailure(call: Call<ArrayList<BankResponse>>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })
    }

    fun fetchAgency(bankCode: Int, success: (Resource<ArrayList<AgencyResponse>>) -> Unit, failure: (String) -> Unit){

        recadService.fetchAgency(bankCode).enqueue(object : Callback<ArrayList<AgencyResponse>> {
            override fun onResponse(call: Call<ArrayList<AgencyResponse>>, response: Response<ArrayList<AgencyResponse>>) {
                // bankCode is forwarded unchanged to the service. As with fetchBank, an empty
                // agency list still goes to success.
                if (response.isSuccessful) success(Resource.success(response.body()!!))
                else if (response.code() != 401) failure(response.errorBody()!!.string())
                else unauthorizedRepository.unauthorized()
            }

            override fun onFailure(call: Call<ArrayList<AgencyResponse>>, t: Throwable) {
                failure(t.message ?: t.toString())
            }
        })
    }
}
