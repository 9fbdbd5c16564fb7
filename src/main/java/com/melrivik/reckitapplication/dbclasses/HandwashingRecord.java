/*
 * Room entity for the handwashing_records table, where each row is one record tied to a compound
 * and an observation day. The full constructor assigns a fresh random UUID as the key and stamps
 * the creation time from the device clock. The no-argument constructor leaves every field unset,
 * to be filled through setters. Fields are private, so Room reads and writes them through the
 * getter and setter pairs. toJson turns a record into a JSONObject with one key per field.
 */
package com.melrivik.reckitapplication.dbclasses;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import org.json.JSONObject;

@Entity(tableName = "handwashing_records")
public class HandwashingRecord {



        /**
         * The key is text: either a UUID from the full constructor or whatever setId supplies. The
         * DAO's insert uses REPLACE, so a record with an equal id overwrites the stored row.
         */
        @PrimaryKey
        @NonNull
        private String id;

        /**
         * Set by the constructor from getCurrentDateTime. It is separate from stime, which the
         * caller supplies.
         */
        private String time;
        private String handwashingMoment;
        private String hhhold;
        private String personPerformingAction;
        private String observableDisability;
        private String actionPerformed;
        private String handwashingFacility;
        private String location;

        private String compoundid;
        /**
         * The DAO queries match this together with compoundid to find a record for one compound
         * and day.
         */
        private long obsDay;
        private String momentsspecify;

        private String stime;

        /**
         * Parameter order differs from field order: hhhold comes after personPerformingAction
         * here, and callers must follow this order. obsDay is a boxed Long unboxed into the long
         * field, so passing null throws NullPointerException.
         */
        public HandwashingRecord(String handwashingMoment, String personPerformingAction, String hhhold,
                                 String observableDisability, String actionPerformed, String handwashingFacility,
                                 String location, String compoundid, Long obsDay,String stime,String momentsspecify) {
            // The UUID is random, so two records built from identical arguments still get
            // different keys and both survive an insert.
            this.id = UUID.randomUUID().toString();
            this.time = getCurrentDateTime();

            this.handwashingMoment = handwashingMoment;
            this.hhhold = hhhold;
            this.personPerformingAction = personPerformingAction;
            this.observableDisability = observableDisability;
            this.actionPerformed = actionPerformed;

            this.handwashingFacility = handwashingFacility;
            this.location = location;
            this.compoundid = compoundid;
            this.obsDay = obsDay;
            this.momentsspecify = momentsspecify;
            this.stime = stime;
        }

        // Getters and setters for all fields
    public String getId() {
        return id;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getHandwashingMoment() {
            return handwashingMoment;
        }

        public void setHandwashingMoment(String handwashingMoment) {
            this.handwashingMoment = handwashingMoment;
        }

    public String getMomentsspecify() {
        return momentsspecify;
    }

    public void setMomentsspecify(String momentsspecify) {
        this.momentsspecify = momentsspecify;
    }

    public String getPersonPerformingAction() {
            return personPerformingAction;
        }

        public void setPersonPerformingAction(String personPerformingAction) {
            this.personPerformingAction = personPerformingAction;
        }

        public String getHhhold() {
            return hhhold;
        }

        public void setHhhold(String hhhold) {
            this.hhhold = hhhold;
        }

        public String getObservableDisability() {
            return observableDisability;
        }

        public void setObservableDisability(String observableDisability) {
            this.observableDisability = observableDisability;
        }
    /**
     * This constructor leaves id null, so setId must be called before insert or the NOT NULL key
     * rejects the row.
     */
    public HandwashingRecord() {
        // Default constructor
    }


        public void setId(String id) {
            this.id = id;
        }

        public long getObsDay() {
            return obsDay;
        }

        public void setObsDay(long obsDay) {
            this.obsDay = obsDay;
        }

        public String getActionPerformed() {
            return actionPerformed;
        }

        public void setActionPerformed(String actionPerformed) {
            this.actionPerformed = actionPerformed;
        }

        public String getHandwashingFacility() {
            return handwashingFacility;
        }

        public void setHandwashingFacility(String handwashingFacility) {
            this.handwashingFacility = handwashingFacility;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

    /**
     * Formats the local date and time to the second as yyyy-MM-dd HH:mm:ss, in the device's
     * default zone with no offset. Records made within the same second get the same text.
     */
    private String getCurrentDateTime() {
        LocalDateTime now = LocalDateTime.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return now.format(formatter);
    }
    public String getCompoundid() {
        return compoundid;
    }

    public void setCompoundid(String compoundid) {
        this.compoundid = compoundid;
    }

    // Method to convert HandwashingRecord object to JSON
    public JSONObject toJson() {
        // Android's JSONObject.put removes the key when the value is null, so unset string fields
        // are missing from the result rather than written as null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("time", time);
            jsonObject.put("handwashingMoment", handwashingMoment);
            jsonObject.put("hhhold", hhhold);
            jsonObject.put("personPerformingAction", personPerformingAction);
            jsonObject.put("observableDisability", observableDisability);
            jsonObject.put("actionPerformed", actionPerformed);
            jsonObject.put("handwashingFacility", handwashingFacility);
            jsonObject.put("location", location);
            jsonObject.put("compoundid", compoundid);
            jsonObject.put("obsDay", obsDay);
            jsonObject.put("stime", stime);
            jsonObject.put("momentsspecify", momentsspecify);

        } catch (Exception e) {
            // Any exception is only printed, and the partly filled object is still returned.
            e.printStackTrace();
        }
        return jsonObject;
    }
}
