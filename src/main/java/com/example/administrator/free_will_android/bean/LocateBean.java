/*
 * Holds one location (longitude, latitude, province, city and district) with no response envelope.
 * It carries the same five place fields as LocationBean's body, without the user id or creation
 * time.
 */
package com.example.administrator.free_will_android.bean;

public class LocateBean {

    /**
     * Coordinates are doubles that start at 0.0 when unset. That is itself a valid point, so an
     * unset value cannot be detected from them.
     */
    private double Longitude;
    private double Latitude;
    private String Province;
    private String City;
    private String District;

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String District) {
        this.District = District;
    }
}
