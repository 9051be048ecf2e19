/*
 * Mirrors one JSON record of the weekly chart response: each field carries @SerializedName with
 * its snake_case key and @Expose, so Gson keeps it even when configured to skip unexposed fields.
 * Gson sets the fields by reflection; the getters and setters only read and write them and do no
 * checking or conversion. Fields whose JSON shape varies are typed java.lang.Object and keep
 * whatever Gson produces, the two lists hold untyped elements, and the tally key is read into a
 * nested Tally through that class's own annotations. Keys missing from the payload leave their
 * fields null.
 */
package com.garvenia.shibboleth.new_response.weekly_chart_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ObjectChart {

    /**
     * Untyped field, as with every java.lang.Object field below: Gson's default handling turns
     * JSON null into null, strings into String, numbers into Double, objects into a map and arrays
     * into a list, so readers must test the runtime type before casting.
     */
    @SerializedName("app_modified")
    @Expose
    private java.lang.Object appModified;
    @SerializedName("app_type")
    @Expose
    private java.lang.Object appType;
    @SerializedName("blood_pressure")
    @Expose
    private java.lang.Object bloodPressure;
    @SerializedName("challenge_description")
    @Expose
    private String challengeDescription;
    /**
     * Boxed Boolean, like the other flags: a missing key leaves null rather than false, so code
     * that unboxes it must check for null first.
     */
    @SerializedName("challenge_today")
    @Expose
    private Boolean challengeToday;
    @SerializedName("cholesterol")
    @Expose
    private java.lang.Object cholesterol;
    /**
     * Kept as the raw JSON text; nothing in this class parses or validates the date format.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("exercise_challenge")
    @Expose
    private Boolean exerciseChallenge;
    @SerializedName("exercise_description")
    @Expose
    private String exerciseDescription;
    @SerializedName("exercise_walking")
    @Expose
    private java.lang.Object exerciseWalking;
    @SerializedName("exercise_walking_with_weighted_vest")
    @Expose
    private Boolean exerciseWalkingWithWeightedVest;
    @SerializedName("exercised_today")
    @Expose
    private Boolean exercisedToday;
    @SerializedName("fitbit_modified")
    @Expose
    private java.lang.Object fitbitModified;
    @SerializedName("hgba1c")
    @Expose
    private java.lang.Object hgba1c;
    /**
     * Body measurements from here to measurementWrist, except measurementWeight, are untyped; a
     * numeric value like 35 becomes the Double 35.0.
     */
    @SerializedName("measurement_bicep_left")
    @Expose
    private java.lang.Object measurementBicepLeft;
    @SerializedName("measurement_bicep_right")
    @Expose
    private java.lang.Object measurementBicepRight;
    @SerializedName("measurement_calf_left")
    @Expose
    private java.lang.Object measurementCalfLeft;
    @SerializedName("measurement_calf_right")
    @Expose
    private java.lang.Object measurementCalfRight;
    @SerializedName("measurement_chest")
    @Expose
    private java.lang.Object measurementChest;
    @SerializedName("measurement_forearm")
    @Expose
    private java.lang.Object measurementForearm;
    @SerializedName("measurement_hips")
    @Expose
    private java.lang.Object measurementHips;
    @SerializedName("measurement_neck")
    @Expose
    private java.lang.Object measurementNeck;
    @SerializedName("measurement_thigh_left")
    @Expose
    private java.lang.Object measurementThighLeft;
    @SerializedName("measurement_thigh_right")
    @Expose
    private java.lang.Object measurementThighRight;
    @SerializedName("measurement_waist")
    @Expose
    private java.lang.Object measurementWaist;
    /**
     * The only measurement typed String: Gson's string reading also accepts a JSON number, so both
     * "72.5" and 72.5 end up as the String 72.5, and any arithmetic needs an explicit parse.
     */
    @SerializedName("measurement_weight")
    @Expose
    private String measurementWeight;
    @SerializedName("measurement_wrist")
    @Expose
    private java.lang.Object measurementWrist;
    @SerializedName("medications")
    @Expose
    private String medications;
    @SerializedName("modified")
    @Expose
    private String modified;
    /**
     * Integer rather than Object, so the JSON value must be a whole number: 4 reads fine, while
     * 3.5 makes Gson reject the whole payload with a JsonSyntaxException instead of rounding.
     */
    @SerializedName("motivation_level")
    @Expose
    private Integer motivationLevel;

    @SerializedName("review_question")
    @Expose
    private String reviewQuestion;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * A step count such as 8500 arrives as the Double 8500.0, not an Integer; read it with
     * ((Number) getSteps()).intValue() after a null check, because a direct (Integer) cast throws
     * ClassCastException.
     */
    @SerializedName("steps")
    @Expose
    private java.lang.Object steps;
    @SerializedName("submit_for_review")
    @Expose
    private Boolean submitForReview;
    @SerializedName("sugar")
    @Expose
    private java.lang.Object sugar;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * A JSON string stays a String and JSON null stays null; no time parsing happens here.
     */
    @SerializedName("time_bedtime")
    @Expose
    private java.lang.Object timeBedtime;
    @SerializedName("time_wakeup")
    @Expose
    private java.lang.Object timeWakeup;
    /**
     * Untyped, so a whole count is stored as a Double; narrow it via Number.intValue rather than
     * calling equals against an Integer, which returns false even for the same number.
     */
    @SerializedName("triangle_count")
    @Expose
    private java.lang.Object triangleCount;
    @SerializedName("triglycerides")
    @Expose
    private java.lang.Object triglycerides;
    /**
     * Same untyped rule as steps: 8 glasses come back as 8.0, so counts must be narrowed through
     * Number before use.
     */
    @SerializedName("water_glass_count")
    @Expose
    private java.lang.Object waterGlassCount;
    /**
     * Plain string copied from the JSON; Tally has its own resource_uri under the same key name,
     * which does not clash because each class is read separately.
     */
    @SerializedName("resource_uri")
    @Expose
    private String resourceUri;

    @SerializedName("allergies")
    @Expose
    private String allergies;

    /**
     * Starts null and stays null when log_set is absent or JSON null; an empty JSON array gives an
     * empty list instead. Each element is whatever Gson makes of it untyped, so a JSON object
     * inside becomes a map keyed by its field names.
     */
    @SerializedName("log_set")
    @Expose
    private List<java.lang.Object> logSet = null;
    /**
     * Same rules as logSet: absence means null, not an empty list, so iterate only after a null
     * check.
     */
    @SerializedName("supplements")
    @Expose
    private List<java.lang.Object> supplements = null;

    @SerializedName("tally")
    @Expose
    private Tally tally;

    public String getAllergies() {
        return allergies;
    }

    public void setAllergies(String allergies) {
        this.allergies = allergies;
    }

    public java.lang.Object getAppModified() {
        return appModified;
    }

    public void setAppModified(java.lang.Object appModified) {
        this.appModified = appModified;
    }

    public java.lang.Object getAppType() {
        return appType;
    }

    public void setAppType(java.lang.Object appType) {
        this.appType = appType;
    }

    public java.lang.Object getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(java.lang.Object bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public String getChallengeDescription() {
        return challengeDescription;
    }

    public void setChallengeDescription(String challengeDescription) {
        this.challengeDescription = challengeDescription;
    }

    /**
     * Boolean.TRUE.equals(getChallengeToday()) treats null as false without risking an unboxing
     * NullPointerException.
     */
    public Boolean getChallengeToday() {
        return challengeToday;
    }

    public void setChallengeToday(Boolean challengeToday) {
        this.challengeToday = challengeToday;
    }

    public java.lang.Object getCholesterol() {
        return cholesterol;
    }

    public void setCholesterol(java.lang.Object cholesterol) {
        this.cholesterol = cholesterol;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Boolean getExerciseChallenge() {
        return exerciseChallenge;
    }

    public void setExerciseChallenge(Boolean exerciseChallenge) {
        this.exerciseChallenge = exerciseChallenge;
    }

    public String getExerciseDescription() {
        return exerciseDescription;
    }

    public void setExerciseDescription(String exerciseDescription) {
        this.exerciseDescription = exerciseDescription;
    }

    public java.lang.Object getExerciseWalking() {
        return exerciseWalking;
    }

    public void setExerciseWalking(java.lang.Object exerciseWalking) {
        this.exerciseWalking = exerciseWalking;
    }

    public Boolean getExerciseWalkingWithWeightedVest() {
        return exerciseWalkingWithWeightedVest;
    }

    public void setExerciseWalkingWithWeightedVest(Boolean exerciseWalkingWithWeightedVest) {
        this.exerciseWalkingWithWeightedVest = exerciseWalkingWithWeightedVest;
    }

    public Boolean getExercisedToday() {
        return exercisedToday;
    }

    public void setExercisedToday(Boolean exercisedToday) {
        this.exercisedToday = exercisedToday;
    }

    public java.lang.Object getFitbitModified() {
        return fitbitModified;
    }

    public void setFitbitModified(java.lang.Object fitbitModified) {
        this.fitbitModified = fitbitModified;
    }

    public java.lang.Object getHgba1c() {
        return hgba1c;
    }

    public void setHgba1c(java.lang.Object hgba1c) {
        this.hgba1c = hgba1c;
    }

    /**
     * Returns the stored list itself, so adding or removing through the result changes this
     * instance.
     */
    public List<java.lang.Object> getLogSet() {
        return logSet;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show up here.
     */
    public void setLogSet(List<java.lang.Object> logSet) {
        this.logSet = logSet;
    }

    public java.lang.Object getMeasurementBicepLeft() {
        return measurementBicepLeft;
    }

    public void setMeasurementBicepLeft(java.lang.Object measurementBicepLeft) {
        this.measurementBicepLeft = measurementBicepLeft;
    }

    public java.lang.Object getMeasurementBicepRight() {
        return measurementBicepRight;
    }

    public void setMeasurementBicepRight(java.lang.Object measurementBicepRight) {
        this.measurementBicepRight = measurementBicepRight;
    }

    public java.lang.Object getMeasurementCalfLeft() {
        return measurementCalfLeft;
    }

    public void setMeasurementCalfLeft(java.lang.Object measurementCalfLeft) {
        this.measurementCalfLeft = measurementCalfLeft;
    }

    public java.lang.Object getMeasurementCalfRight() {
        return measurementCalfRight;
    }

    public void setMeasurementCalfRight(java.lang.Object measurementCalfRight) {
        this.measurementCalfRight = measurementCalfRight;
    }

    public java.lang.Object getMeasurementChest() {
        return measurementChest;
    }

    public void setMeasurementChest(java.lang.Object measurementChest) {
        this.measurementChest = measurementChest;
    }

    public java.lang.Object getMeasurementForearm() {
        return measurementForearm;
    }

    public void setMeasurementForearm(java.lang.Object measurementForearm) {
        this.measurementForearm = measurementForearm;
    }

    public java.lang.Object getMeasurementHips() {
        return measurementHips;
    }

    public void setMeasurementHips(java.lang.Object measurementHips) {
        this.measurementHips = measurementHips;
    }

    public java.lang.Object getMeasurementNeck() {
        return measurementNeck;
    }

    public void setMeasurementNeck(java.lang.Object measurementNeck) {
        this.measurementNeck = measurementNeck;
    }

    public java.lang.Object getMeasurementThighLeft() {
        return measurementThighLeft;
    }

    public void setMeasurementThighLeft(java.lang.Object measurementThighLeft) {
        this.measurementThighLeft = measurementThighLeft;
    }

    public java.lang.Object getMeasurementThighRight() {
        return measurementThighRight;
    }

    public void setMeasurementThighRight(java.lang.Object measurementThighRight) {
        this.measurementThighRight = measurementThighRight;
    }

    public java.lang.Object getMeasurementWaist() {
        return measurementWaist;
    }

    public void setMeasurementWaist(java.lang.Object measurementWaist) {
        this.measurementWaist = measurementWaist;
    }

    /**
     * Returns the raw text, for example "72.5"; Double.parseDouble on it throws
     * NumberFormatException if the text is not numeric and NullPointerException if the field is
     * null.
     */
    public String getMeasurementWeight() {
        return measurementWeight;
    }

    public void setMeasurementWeight(String measurementWeight) {
        this.measurementWeight = measurementWeight;
    }

    public java.lang.Object getMeasurementWrist() {
        return measurementWrist;
    }

    public void setMeasurementWrist(java.lang.Object measurementWrist) {
        this.measurementWrist = measurementWrist;
    }

    public String getMedications() {
        return medications;
    }

    public void setMedications(String medications) {
        this.medications = medications;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public Integer getMotivationLevel() {
        return motivationLevel;
    }

    public void setMotivationLevel(Integer motivationLevel) {
        this.motivationLevel = motivationLevel;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public void setResourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }

    public String getReviewQuestion() {
        return reviewQuestion;
    }

    public void setReviewQuestion(String reviewQuestion) {
        this.reviewQuestion = reviewQuestion;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public java.lang.Object getSteps() {
        return steps;
    }

    public void setSteps(java.lang.Object steps) {
        this.steps = steps;
    }

    public Boolean getSubmitForReview() {
        return submitForReview;
    }

    public void setSubmitForReview(Boolean submitForReview) {
        this.submitForReview = submitForReview;
    }

    public java.lang.Object getSugar() {
        return sugar;
    }

    public void setSugar(java.lang.Object sugar) {
        this.sugar = sugar;
    }

    /**
     * Null unless the JSON carried a supplements array or setSupplements was called.
     */
    public List<java.lang.Object> getSupplements() {
        return supplements;
    }

    public void setSupplements(List<java.lang.Object> supplements) {
        this.supplements = supplements;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public java.lang.Object getTimeBedtime() {
        return timeBedtime;
    }

    public void setTimeBedtime(java.lang.Object timeBedtime) {
        this.timeBedtime = timeBedtime;
    }

    public java.lang.Object getTimeWakeup() {
        return timeWakeup;
    }

    public void setTimeWakeup(java.lang.Object timeWakeup) {
        this.timeWakeup = timeWakeup;
    }

    public java.lang.Object getTriangleCount() {
        return triangleCount;
    }

    public void setTriangleCount(java.lang.Object triangleCount) {
        this.triangleCount = triangleCount;
    }

    public java.lang.Object getTriglycerides() {
        return triglycerides;
    }

    public void setTriglycerides(java.lang.Object triglycerides) {
        this.triglycerides = triglycerides;
    }

    public java.lang.Object getWaterGlassCount() {
        return waterGlassCount;
    }

    public void setWaterGlassCount(java.lang.Object waterGlassCount) {
        this.waterGlassCount = waterGlassCount;
    }

    /**
     * May be null when the payload had no tally object; callers need to check before reading its
     * counters.
     */
    public Tally getTally() {
        return tally;
    }

    /**
     * Stores the given Tally as is; passing null clears it, and Gson's serialization then omits
     * the key by default.
     */
    public void setTally(Tally tally) {
        this.tally = tally;
    }

}
