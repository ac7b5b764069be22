/*
 * Retrofit declaration of four POST endpoints, each sending its argument as the request body.
 * fetchRound and fetchBots both take a DtoRound.
 */
package com.jalsario.findthedifferences.api;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Call;

public interface ApiService {
    @POST("getRound")
    Call<List<PictureResult>> fetchRound(@Body DtoRound body);

    @POST("getBots")
    Call<List<BotResult>> fetchBots(@Body DtoRound body);

    @POST("register")
    Call<RegistrationResult> registerPlayer(@Body RegistrationBody body);

    @POST("login")
    Call<LoginResult> loginUser(@Body LoginBody body);
}
