/*
 * Declares the shop's REST calls for Retrofit, which generates the implementation and resolves
 * each relative path against its configured base URL. Most calls return an RxJava Observable of
 * Model wrapping a model type, so the request runs when a caller subscribes and then yields the
 * parsed response or an error. @Query values go into the URL, @Path fills the braces, and @Body
 * maps or objects are serialized into the request body by the configured converter.
 */
package com.selbevex.xec.data.remote;

import com.google.gson.JsonObject;
import com.selbevex.xec.data.model.Address;
import com.selbevex.xec.data.model.Card;
import com.selbevex.xec.data.model.Category;
import com.selbevex.xec.data.model.Customer;
import com.selbevex.xec.data.model.Governorate;
import com.selbevex.xec.data.model.Help;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.data.model.Model;
import com.selbevex.xec.data.model.Offer;
import com.selbevex.xec.data.model.Order;
import com.selbevex.xec.data.model.OrderStatus;
import com.selbevex.xec.data.model.PaymentSettings;
import com.selbevex.xec.data.model.Settings;
import com.selbevex.xec.data.model.Store;
import com.selbevex.xec.data.model.Subcategory;
import com.selbevex.xec.data.model.TimeSlot;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ShopApi {
    /*Start main*/
    @GET("categories?paging=no")
    Observable<Model<Category>> getCategories();

    @GET("Governorates?paging=no")
    Observable<Model<Governorate>> getGovernoratesList();

    @GET("offers")
    Observable<Model<Offer>> getOffers();

    /**
     * Unlike the other calls, the response is parsed as a bare JSON array of Help, not wrapped in
     * Model.
     */
    @GET("Help")
    Observable<List<Help>> getHelpList();

    @GET("settings")
    Observable<Model<Settings>> getSettings();

    @GET("stores")
    Observable<Model<Store>> getStores();

    @GET("paymentsettings")
    Observable<Model<PaymentSettings>> getPaymentSettings();


    /*Items section*/
    @GET("categoryitems/{id}")
    Observable<Model<Subcategory>> getSubcategories(@Path("id") Long id);

    /**
     * A null id or paging leaves that query parameter out of the URL instead of sending the text
     * null.
     */
    @GET("items")
    Observable<Model<Item>> getItems(@Query("categoryid") Long id, @Query("paging") String paging);

    /**
     * Same path as getSubcategories; when filter is null, the query is dropped and the request
     * becomes identical to that call.
     */
    @GET("categoryitems/{id}")
    Observable<Model<Subcategory>> filterSubcategoryItems(@Path("id") Long id, @Query("filter") String filter);

    @GET("timeslots")
    Observable<Model<TimeSlot>> getTimeSlots();

    /**
     * Hits the same items endpoint, narrowed by search; Retrofit URL-encodes the keyword, so
     * spaces and non-ASCII text are sent encoded.
     */
    @GET("items")
    Observable<Model<Item>> searchItems(@Query("search") String keyword);

    /***Wishlist***/
    @GET("items")
    Observable<Model<Item>> getWishlist(@Query("ids") String ids);

    /**
     * Builds exactly the same request as getWishlist; ids travels as one string, so several ids
     * must be joined before the call.
     */
    @GET("items")
    Observable<Model<Item>> getBasketItems(@Query("ids") String ids);


    /*Account section*/
    @POST("signups")
    Observable<Model<Customer>> signUp(@Body Map<String, String> map);

    @POST("signups/confirm")
    Observable<Model<Customer>> confirmationSignUp(@Body Map<String, String> map);

    /**
     * A null id fails while the request is being built, because Retrofit rejects null path values.
     */
    @GET("customers/{id}")
    Observable<Model<Customer>> getCustomerData(@Path("id") Long id);

    //region Customer address
    @GET("customerAddresses")
    Observable<Model<Address>> getCustomerAddressList(@Query("customerid") long customerId);

    @POST("customerAddresses")
    Observable<Model<Address>> addCustomerAddress(@Body Address address);

    @PUT("customerAddresses")
    Observable<Model<Address>> editCustomerAddress(@Body Address address);

    /**
     * The id goes in the query string, not the path, and the request carries no body.
     */
    @DELETE("customerAddresses")
    Observable<Model<Address>> deleteCustomerAddress(@Query("id") long id);
    //endregion

    /*Cards Actions*/
    @GET("customercards")
    Observable<Model<Card>> getCustomerCards(@Query("customerid") long custID);

    //region Orders actions
    @GET("orders")
    Observable<Model<Order>> getOrdersHistory(@Query("customerid") long customerId);


    /**
     * The map becomes the JSON body, so its keys are the field names on the wire and its values
     * may be nested objects.
     */
    @POST("orders")
    Observable<Model<Order>> orderBasket(@Body Map<String, Object> orderMap);

    /**
     * The boxed customerId is omitted from the URL when null, while last4 and expiryDate are sent
     * as given.
     */
    @GET("customercards/status")
    Observable<Model<Card>> getCardStatus(@Query("customerid") Long customerId,
                                          @Query("last4") String last4Digits,
                                          @Query("expiryDate") String expiryDate);
    //endregion


    /*Help section*/
    @POST("SupportTickets")
    Observable<JsonObject> sendInquiry(@Body Map<String, Object> inquiryMap);


    //region Helper functions
    @FormUrlEncoded
    @POST("AddDevice")
    Observable<String> addDeviceUrl(@Field("AppCode") String merchantCode, @Field("Serial") String serial, @Field("Name") String name);

    /**
     * Takes an int id, unlike the long ids used by the other calls.
     */
    @GET("orders/{id}/status")
    Observable<Model<OrderStatus>> getOrderStatus(@Path("id") int id);

    /**
     * Returns the raw ResponseBody without conversion, so the caller receives the unparsed
     * response.
     */
    @POST("pushtokens/RegisterToken")
    Observable<ResponseBody> sendClientToken(@Body Map<String, Object> data);
    //endregion
}
