/*
 * Holds one food item's data, mostly as strings with an int id, and makes it Parcelable so Android
 * can carry it between components. Callers build it with the no-argument constructor and then use
 * the setters or the public fields, since both are exposed. writeToParcel and the Parcel
 * constructor form a pair: the constructor reads back exactly the sequence the writer emits, and
 * CREATOR is the hook the platform calls to rebuild an instance. Nutrition values such as
 * carbohydrate and sugars are stored as text, so any arithmetic on them needs the caller to parse
 * them first.
 */
package com.garvenia.shibboleth.survivalApp.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodCategoryModalClass implements Parcelable {
    public int id;
    public String msubcatid;
    public String title;
    public String slug;
    public String subTitle;
    public String name;
    public String detailname;
    public String mResource_ui;
    public String foodCategories;
    public String carbohydrate;
    public String total_serving_calories;
    public String dietary_fiber;
    public String sugars;
    public String portion_size;
    public String serving_size;
    public String detailimage;
    public String points;
    public String description;
    public String imgurl;
    public String image;
    public String cat_name;
    public String cat_Slug;
    /**
     * Neither writeToParcel nor the Parcel constructor handles this field, so an instance rebuilt
     * through CREATOR has it null whatever the original held.
     */
    public String mSubCat;


    public String getmSubCat() {
        return mSubCat;
    }

    public void setmSubCat(String mSubCat) {
        this.mSubCat = mSubCat;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_Slug() {
        return cat_Slug;
    }

    public void setCat_Slug(String cat_Slug) {
        this.cat_Slug = cat_Slug;
    }


    /**
     * Declared apart from the other fields but still part of the parcel; it is the last string
     * written and the last one read.
     */
    public String approve;

    public String getApprove() {
        return approve;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsubcatid() {
        return msubcatid;
    }

    public void setMsubcatid(String msubcatid) {
        this.msubcatid = msubcatid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetailname() {
        return detailname;
    }

    public void setDetailname(String detailname) {
        this.detailname = detailname;
    }

    public String getmResource_ui() {
        return mResource_ui;
    }

    public void setmResource_ui(String mResource_ui) {
        this.mResource_ui = mResource_ui;
    }

    public String getFoodCategories() {
        return foodCategories;
    }

    public void setFoodCategories(String foodCategories) {
        this.foodCategories = foodCategories;
    }

    public String getCarbohydrate() {
        return carbohydrate;
    }

    public void setCarbohydrate(String carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public String getTotal_serving_calories() {
        return total_serving_calories;
    }

    public void setTotal_serving_calories(String total_serving_calories) {
        this.total_serving_calories = total_serving_calories;
    }

    public String getDietary_fiber() {
        return dietary_fiber;
    }

    public void setDietary_fiber(String dietary_fiber) {
        this.dietary_fiber = dietary_fiber;
    }

    public String getSugars() {
        return sugars;
    }

    public void setSugars(String sugars) {
        this.sugars = sugars;
    }

    public String getPortion_size() {
        return portion_size;
    }

    public void setPortion_size(String portion_size) {
        this.portion_size = portion_size;
    }

    public String getServing_size() {
        return serving_size;
    }

    public void setServing_size(String serving_size) {
        this.serving_size = serving_size;
    }

    public String getDetailimage() {
        return detailimage;
    }

    public void setDetailimage(String detailimage) {
        this.detailimage = detailimage;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Leaves every String null and id at 0 until setters or direct field writes fill them in.
     */
    public FoodCategoryModalClass() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id as an int, followed by 22 strings in a fixed order. That order is the only
        // record of which value is which, so the Parcel constructor must read in the same
        // sequence. writeString accepts null, so unset fields survive the round trip as null.
        dest.writeInt(this.id);
        dest.writeString(this.msubcatid);
        dest.writeString(this.title);
        dest.writeString(this.slug);
        dest.writeString(this.subTitle);
        dest.writeString(this.name);
        dest.writeString(this.detailname);
        dest.writeString(this.mResource_ui);
        dest.writeString(this.foodCategories);
        dest.writeString(this.carbohydrate);
        dest.writeString(this.total_serving_calories);
        dest.writeString(this.dietary_fiber);
        dest.writeString(this.sugars);
        dest.writeString(this.portion_size);
        dest.writeString(this.serving_size);
        dest.writeString(this.detailimage);
        dest.writeString(this.points);
        dest.writeString(this.description);
        dest.writeString(this.imgurl);
        dest.writeString(this.image);
        dest.writeString(this.cat_name);
        dest.writeString(this.cat_Slug);
        dest.writeString(this.approve);
    }

    protected FoodCategoryModalClass(Parcel in) {
        // Reads in exactly the order writeToParcel wrote: id first, then the 22 strings ending
        // with approve. The parcel stores no field names, so swapping two reads would put one
        // field's text into another without any error.
        this.id = in.readInt();
        this.msubcatid = in.readString();
        this.title = in.readString();
        this.slug = in.readString();
        this.subTitle = in.readString();
        this.name = in.readString();
        this.detailname = in.readString();
        this.mResource_ui = in.readString();
        this.foodCategories = in.readString();
        this.carbohydrate = in.readString();
        this.total_serving_calories = in.readString();
        this.dietary_fiber = in.readString();
        this.sugars = in.readString();
        this.portion_size = in.readString();
        this.serving_size = in.readString();
        this.detailimage = in.readString();
        this.points = in.readString();
        this.description = in.readString();
        this.imgurl = in.readString();
        this.image = in.readString();
        this.cat_name = in.readString();
        this.cat_Slug = in.readString();
        this.approve = in.readString();
    }

    public static final Parcelable.Creator<FoodCategoryModalClass> CREATOR = new Parcelable.Creator<FoodCategoryModalClass>() {
        @Override
        public FoodCategoryModalClass createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor; the platform reaches it only through
            // this method when unparceling.
            return new FoodCategoryModalClass(source);
        }

        @Override
        public FoodCategoryModalClass[] newArray(int size) {
            // Returns an array of the requested length with every slot null, for use when a typed
            // array of these items is unparceled.
            return new FoodCategoryModalClass[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which matches the fields here: one int
        // and Strings only.
        return 0;
    }
}
