// Stand-in for com.zaaach.citypicker.city.CityEntity: a city/district bean (name, id, lat, lng), serializable for intents.
package com.zaaach.citypicker.city;

import java.io.Serializable;

public class CityEntity implements Serializable {
    private String name;
    private int id;
    private double lat;
    private double lng;

    public CityEntity() {
    }

    public CityEntity(String name) {
        this.name = name;
    }

    public CityEntity(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public CityEntity(String name, double lat, double lng) {
        this.name = name;
        this.lat = lat;
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
