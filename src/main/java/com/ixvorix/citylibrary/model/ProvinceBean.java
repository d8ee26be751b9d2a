/*
 * Holds a province's id, name and list of CityBean children and carries them through Android
 * Parcels. The Parcel constructor reads id, name and list in the same order writeToParcel writes
 * them, using CityBean.CREATOR for the entries, so the two methods must stay in step.
 */
package com.ixvorix.citylibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProvinceBean implements Parcelable {

    private String id;
    private String name;
    private ArrayList<CityBean> cityList;


    public ProvinceBean() {
    }

    public ProvinceBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        cityList = in.createTypedArrayList(CityBean.CREATOR);
    }

    public static final Creator<ProvinceBean> CREATOR = new Creator<ProvinceBean>() {
        @Override
        public ProvinceBean createFromParcel(Parcel in) {
            return new ProvinceBean(in);
        }

        @Override
        public ProvinceBean[] newArray(int size) {
            return new ProvinceBean[size];
        }
    };

    /**
     * Returns the stored list, which is null when none was set or when a null list was parceled.
     */
    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setCityList(ArrayList<CityBean> cityList) {
        this.cityList = cityList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returns the raw field, so an unnamed province gives null here but an empty string from
        // getName.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(cityList);
    }
}
