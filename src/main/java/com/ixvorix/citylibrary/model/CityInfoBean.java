/*
 * Models a named place with an id and an optional list of children of the same type, forming a
 * tree, and lets it travel through Android Parcels. writeToParcel writes id, name and then the
 * child list, and the Parcel constructor reads them back in that order, so the two must change
 * together. findCity searches one level of a list by name.
 */
package com.ixvorix.citylibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CityInfoBean implements Parcelable {

    private String id;
    private String name;
    private ArrayList<CityInfoBean> cityList;

    public CityInfoBean() {
    }

    public CityInfoBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        // createTypedArrayList calls CREATOR for each child, so the whole subtree is restored; a
        // list written as null is read back as null.
        cityList = in.createTypedArrayList(CityInfoBean.CREATOR);
    }

    public static final Creator<CityInfoBean> CREATOR = new Creator<CityInfoBean>() {
        @Override
        public CityInfoBean createFromParcel(Parcel in) {
            return new CityInfoBean(in);
        }

        @Override
        public CityInfoBean[] newArray(int size) {
            return new CityInfoBean[size];
        }
    };

    /**
     * 在城市集合中查找name
     */
    public static CityInfoBean findCity(List<CityInfoBean> cityBeans, String name) {
        // Returns the first entry whose name equals name exactly, or null when none matches. A
        // null list, a null name or a null element throws inside the try and also ends in null;
        // for a list named A, B, B, searching for B returns the first B.
        try {
            for (int i = 0; i < cityBeans.size(); i++) {
                CityInfoBean cityInfoBean = cityBeans.get(i);
                if (name.equals(cityInfoBean.getName())) {
                    return cityInfoBean;
                }
            }
            return null;

        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Returns the stored list itself, which may be null, unlike getId and getName.
     */
    public ArrayList<CityInfoBean> getCityList() {
        return cityList;
    }

    public String getId() {
        // Null is turned into the empty string so callers such as the adapters can display the
        // value without checking it.
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setCityList(ArrayList<CityInfoBean> cityList) {
        this.cityList = cityList;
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
        dest.writeTypedList(cityList);
    }
}
