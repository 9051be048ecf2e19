/*
 * Holds one recipe's data, mostly as strings with an int id, and makes it Parcelable so Android
 * can pass it between components. Instances start empty from the no-argument constructor and are
 * filled through setters or the public fields. The Parcel constructor, reached through CREATOR,
 * rebuilds a copy from the flattened form. Times, temperatures, directions and ingredients are all
 * kept as plain text. Several accessor names differ from their field names; for example,
 * getPrep_time reads mPrepTime and getPeriodOfTime reads mPeriodOfTime.
 */
package com.garvenia.shibboleth.survivalApp.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class RecipeCategoryModalClass implements Parcelable {

    public int id;
    public String msubcatid;
    public String title;
    public String slug;
    public String subTitle;
    public String name;
    public String detailname;
    public String mResource_ui;
    /**
     * This field and the next two are reached through accessors without the m prefix:
     * getPeriodOfTime, getPreheatTemp and getServingNotes, with matching setters.
     */
    public String mPeriodOfTime;
    public String mPreheatTemp;
    public String mServingNotes;
    /**
     * Read and written through getPrep_time and setPrep_time. It is declared before portion_size,
     * but in the parcel it comes after cat_Slug.
     */
    public String mPrepTime;
    /**
     * Parceled directly after mPrepTime, both following cat_Slug, so its place in the parcel
     * differs from its place in this field list.
     */
    public String cookingTime;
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
     * Directions and ingredients travel after cookingTime and before dietary_fiber, the last
     * string in the parcel.
     */
    public String mDirections;
    public String mIngredients;
    /**
     * Has no getter or setter in this class, so it is read and written only through the public
     * field.
     */
    public String dietary_fiber;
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

    public String getPeriodOfTime() {
        return mPeriodOfTime;
    }

    public void setPeriodOfTime(String mPeriodOfTime) {
        this.mPeriodOfTime = mPeriodOfTime;
    }

    public String getPreheatTemp() {
        return mPreheatTemp;
    }

    public void setPreheatTemp(String mPreheatTemp) {
        this.mPreheatTemp = mPreheatTemp;
    }

    public String getServingNotes() {
        return mServingNotes;
    }

    public void setServingNotes(String mServingNotes) {
        this.mServingNotes = mServingNotes;
    }

    public String getPrep_time() {
        return mPrepTime;
    }

    public void setPrep_time(String mPrepTime) {
        this.mPrepTime = mPrepTime;
    }

    /**
     * The parameter is named mCookingTime, but the field it writes is cookingTime.
     */
    public void setCookingTime(String mCookingTime) {
        this.cookingTime = mCookingTime;
    }

    public String getCookingTime() {
        return cookingTime;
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
    public void setmDirections(String mDirections) {
        this.mDirections = mDirections;
    }

    public String getmDirections() {
        return mDirections;
    }

    public String getmIngredients() {
        return mIngredients;
    }

    public void setmIngredients(String mIngredients) {
        this.mIngredients = mIngredients;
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
     * This order is the wire format: id as an int, then 24 strings from msubcatid to
     * dietary_fiber. It must mirror the Parcel constructor exactly. Put any added field at the
     * same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeString(this.msubcatid);
        parcel.writeString(this.title);
        parcel.writeString(this.slug);
        parcel.writeString(this.subTitle);
        parcel.writeString(this.name);
        parcel.writeString(this.detailname);
        parcel.writeString(this.mResource_ui);
        parcel.writeString(this.mPeriodOfTime);
        parcel.writeString(this.mPreheatTemp);
        parcel.writeString(this.mServingNotes);
        // portion_size follows mServingNotes directly. mPrepTime and cookingTime are declared
        // between those two fields but are written later, after cat_Slug, so check the constructor
        // against this method and not against the field list.
        parcel.writeString(this.portion_size);
        parcel.writeString(this.serving_size);
        parcel.writeString(this.detailimage);
        parcel.writeString(this.points);
        parcel.writeString(this.description);
        parcel.writeString(this.imgurl);
        parcel.writeString(this.image);
        parcel.writeString(this.cat_name);
        parcel.writeString(this.cat_Slug);
        // These are the 20th and 21st strings, placed after cat_Slug.
        parcel.writeString(this.mPrepTime);
        parcel.writeString(this.cookingTime);
        parcel.writeString(this.mDirections);
        parcel.writeString(this.mIngredients);
        parcel.writeString(this.dietary_fiber);


    }

    /**
     * Leaves every String null and id at 0 until setters or direct field writes fill them in.
     */
    public RecipeCategoryModalClass() {
    }

    /**
     * Reads id, then 24 strings in the sequence writeToParcel emits them. A read with no matching
     * write would consume the next field's data or run past the end of the parcel.
     */
    protected RecipeCategoryModalClass(Parcel in) {
        // readString returns null where writeString wrote null, so fields never set on the sender
        // arrive as null here.
        this.id = in.readInt();
        this.msubcatid = in.readString();
        this.title = in.readString();
        this.slug = in.readString();
        this.subTitle = in.readString();
        this.name = in.readString();
        this.detailname = in.readString();
        this.mResource_ui = in.readString();
        this.mPeriodOfTime = in.readString();
        this.mPreheatTemp = in.readString();
        this.mServingNotes = in.readString();
        this.portion_size = in.readString();
        this.serving_size = in.readString();
        this.detailimage = in.readString();
        this.points = in.readString();
        this.description = in.readString();
        this.imgurl = in.readString();
        this.image = in.readString();
        this.cat_name = in.readString();
        this.cat_Slug = in.readString();
        // Reads the 20th and 21st strings, matching the position of the mPrepTime and cookingTime
        // writes after cat_Slug.
        this.mPrepTime = in.readString();
        this.cookingTime = in.readString();
        this.mDirections = in.readString();
        this.mIngredients = in.readString();
        this.dietary_fiber = in.readString();

    }

    public static final Parcelable.Creator<RecipeCategoryModalClass> CREATOR = new Parcelable.Creator<RecipeCategoryModalClass>() {
        @Override
        public RecipeCategoryModalClass createFromParcel(Parcel source) {
            // Calls the protected constructor; code outside this class and package cannot call it
            // directly, so the platform unparcels through this method.
            return new RecipeCategoryModalClass(source);
        }

        @Override
        public RecipeCategoryModalClass[] newArray(int size) {
            // Returns a new array of the given size with every slot null.
            return new RecipeCategoryModalClass[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written; the fields are only an int and Strings.
        return 0;
    }
}
