package com.selbevex.xec.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's wrapper around every list it answers with, under the key "model".
 */
public class Model<T> {

    @SerializedName("model")
    private List<T> model;

    public List<T> getModel() {
        return model;
    }
}
