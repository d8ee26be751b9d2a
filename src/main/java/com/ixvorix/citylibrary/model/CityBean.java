/*
 * Parcelable holder for a picked province's or city's id and name, written and read in the same
 * order. The getters turn a null field into an empty string, so callers never receive null, while
 * writeToParcel writes the raw fields, nulls included.
 */
package com.ixvorix.citylibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选中的省或市：编号和名称
 */
public class CityBean implements Parcelable {

    private String id;

    private String name;

    public CityBean() {
    }

    /**
     * Must read in the order writeToParcel writes, id first and then name, or the two values swap.
     */
    public CityBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel in) {
            return new CityBean(in);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
