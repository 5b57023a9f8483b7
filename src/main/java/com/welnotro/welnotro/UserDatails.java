/*
 * Holds process-wide mutable state as an Application subclass: user profile strings, photo-editing
 * parameters, pixel buffers, lookup tables and the edit-history list. Other classes reach it by
 * casting the application context, as HistoryAdapter does to read currentHistoryId. Only the
 * profile and login strings are persisted, to the private "METADATA" SharedPreferences file:
 * saveMetadata writes them, loadMetadata clears and reloads them, and initSession calls
 * loadMetadata first, then makes sure a temporary token exists and is stored.
 */
package com.welnotro.welnotro;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UserDatails extends Application {
    public String extraInfo;
    /**
     * These single-space defaults last only until loadMetadata runs, which replaces them with
     * stored values or empty strings.
     */
    public String userId = " ", token = " ", tmpToken = " ",displayName = " ",email = " ";
    public String facebookAccess = " ", twitterAccess = " ", flickrAccess = " ", emailMe = " ", website = " ", bio = " ", isPrivate = "0", justLoggedIn = "0";
    public Bitmap profileBitmap = null, coverBitmap = null,thumbBitmap = null,previewBitmap = null;
    public float scale = 1.0f, brightness = 0.0f, contrast = 0.0f, saturation = 0.0f, sharpness = 0.0f;
    public String filterName = "";
    /**
     * HistoryAdapter compares currentHistoryId with each EditSnapshot's id to choose the
     * highlighted row.
     */
    public int mode = 0, currentHistoryId = 0, quality = 100;
    public int[] pixelsOriginal = null; public int originalWidth  = 0; public int originalHeight = 0;
    public int[] pixelsEdited = null; public int editedWidth  = 0; public int editedHeight = 0;
    public int[] pixelsPreview = null; public int previewWidth  = 0; public int previewHeight = 0;
    public int[] pixelsUndo = null; public int undoCount = 0;
    public int[] pixelsRedo = null;
    public int[] curveRed = null, curveGreen = null, curveBlue = null;
    public int cropLeft = 0, cropTop = 0;
    public int[] maskPixels = null; public int maskWidth = 0, maskHeight = 0;
    public String lastAction = "";
    public int brushHardness = 50, brushMode = 0;
    public String outputPath = "";
    public int opacity = 100, flipMode = 0, rotation = 0;
    public int exposure = 50, warmth = 0, tint = 50, sharpen = 0;
    public int blurRadius = 0, vignette = 0, grain = 0, hue = 0, colorSaturation = 0;
    public int shadows = 0, highlights = 0, clarity = 50, temperature = 0;
    public int noise = 0, splitToneLow = 0, splitToneHigh = 0;
    public int fade = 0, softness = 0, threshold = 0, gamma = 100;
    public int borderSize = 0, borderColor = 0;
    public int stickerX = 0, stickerY = 0, stickerScale = 0, stickerRotation = 0;
    public int textX = 0; public String textContent = "", fontName = ""; public int textSize = 0, textColor = 0, textStyle = 0, textAlign = 0;
    public int zoom = 1, panX = 0, panY = 0;
    public int frameIndex = 0,	filterIndex = 0,	effectIndex = 0,	toolMode = 0;
    public int undoDepth = 0,	redoDepth = 0,	saveQuality = 0,	exportFormat = 0;
    public float pinchScale = -1.0f;
    public double noiseFloor = -3000.0f;
    public float aspectRatio = 1.0f;
    public double centerLatitude = 0.0f, centerLongitude = 0.0f;
    public double zoomLevel = 0.0f;
    /**
     * Each histogram has 256 slots, so valid indexes run from 0 to 255.
     */
    public int[] histogramRed = new int[256]; public int[] histogramGreen = new int[256]; public int[] histogramBlue = new int[256];public int histogramPeak = 0; public int histogramMax = 100;
    public int levelsBlack = 0; public int levelsWhite = 0; public int levelsGamma = 0;public int levelsInput = 0;public int levelsOutput = 0;
    public int curveX = 0; public int curveY = 0;
    public int sliderIndex = 0;
    public int blendMode = 0,	blendAmount = 0,	maskFeather = 0,	maskInvert = 0;
    public int pasteX = 0,	pasteY = 0,	pasteScale = 100; public String pasteLabel = "";
    public int layerCount = 1, activeLayer = 1, visibleLayers = 1;public int layerOpacityScale = 1;
    public int layerOffsetX = 0,	layerOffsetY = 0,	layerRotation = 0,	layerFlip = 0;
    public int layerLock = 0,	layerSoftness = 50; public String layerName = "";public int layerAlpha = 100;
    public int cloneSourceX = 0,	cloneSourceY = 0,	cloneRadius = 0,	healRadius = 100,	healStrength = 100,	dodgeRange = 25,	burnRange = 80,	sharpenAmount = 50;
    public int lowerBound = -40, upperBound = 0, eraseMode = 0, eraseSize = 10, eraseHardness = 0, eraseStep = 1;
    /**
     * Each lookup table has 256 entries, indexed 0 to 255.
     */
    public int[] lutRed = new int[256]; public int[] lutGreen = new int[256]; public int[] lutBlue = new int[256];public int[] lutAlpha = new int[256];
    public List<EditSnapshot> historyItems = new ArrayList<EditSnapshot>();
    public EditSnapshot currentEntry = new EditSnapshot();
    public String pendingAction = "";
    boolean busyFlag = false;public int sessionState = 0; public int retryCount = 0;
    public String startActivityName  = "0";
    /**
     * Writes fourteen string keys in a single edit; apply() updates the in-memory preferences at
     * once and writes to disk in the background.
     */
    public void saveMetadata() {
        SharedPreferences sharedPreferences = getSharedPreferences("METADATA", MODE_PRIVATE); // 0 - for private mode
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("uid_g", userId);
        editor.putString("token_g", token);
        editor.putString("displayname_g", displayName);
        editor.putString("email_g", email);
        editor.putString("facebookaccess_g", facebookAccess);
        editor.putString("twitteraccess_g", twitterAccess);
        editor.putString("flickrkaccess_g", flickrAccess);
        editor.putString("emailme_g", emailMe);
        editor.putString("mywebsite_g", website);
        editor.putString("bio_g", bio);
        // justLoggedIn is saved here, but loadMetadata never reads it back, so after a load it
        // keeps its in-memory value.
        editor.putString("justloggedin",justLoggedIn);
        editor.putString("startactivity",startActivityName);
        editor.putString("isprivate",isPrivate);
        editor.putString("tmp_token_g",tmpToken);
        editor.apply();
    }
    public void loadMetadata() {
        SharedPreferences sharedPreferences = getSharedPreferences("METADATA", Application.MODE_PRIVATE); // 0 - for private mode
        // Clearing every profile field first means a blank stored uid leaves no values from an
        // earlier session behind.
        userId  = "";
        token  = "";
        tmpToken  = "";
        displayName = "";
        email = "";
        facebookAccess  = "";
        twitterAccess = "";
        flickrAccess  = "";
        emailMe = "";
        website = "";
        bio = "";
        isPrivate = "0";
        sessionState = 0;
        userId  = sharedPreferences.getString("uid_g", "");
        // Profile fields are read only when a non-empty uid is stored. If none is stored, userId
        // stays "", the other profile strings stay empty, isPrivate stays "0", and
        // startActivityName keeps its current value.
        if (!userId.equalsIgnoreCase(""))  {
            userId  = sharedPreferences.getString("uid_g", "");
            token  = sharedPreferences.getString("token_g", "");
            displayName = sharedPreferences.getString("displayname_g", "");
            email = sharedPreferences.getString("email_g", "");
            facebookAccess  = sharedPreferences.getString("facebookaccess_g", "");
            twitterAccess = sharedPreferences.getString("twitteraccess_g", "");
            flickrAccess  = sharedPreferences.getString("flickrkaccess_g", "");
            emailMe = sharedPreferences.getString("emailme_g", "");
            website = sharedPreferences.getString("mywebsite_g", "");
            bio = sharedPreferences.getString("bio_g", "");
            startActivityName = sharedPreferences.getString("startactivity", "");
            // If the key is missing, isPrivate becomes "" rather than the "0" set during the reset
            // above.
            isPrivate = sharedPreferences.getString("isprivate", "");
        }
        // The temporary token is read whether or not a user id is stored.
        tmpToken = sharedPreferences.getString("tmp_token_g", "");
    }
    /**
     * Must run loadMetadata first so that tmpToken reflects the stored value before its length is
     * checked.
     */
    public void initSession() {
        loadMetadata();
        // A token of two characters or fewer counts as missing; after loadMetadata this is
        // normally the empty string from an absent key. The replacement is a 36-character random
        // UUID string.
        if (tmpToken.length()<=2 ) {
            tmpToken = UUID.randomUUID().toString();
            SharedPreferences sharedPreferences = getSharedPreferences("METADATA", Application.MODE_PRIVATE); // 0 - for private mode
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Only the temporary token key is written here, so the other stored profile values
            // stay unchanged.
            editor.putString("tmp_token_g", tmpToken);
            editor.apply();
        }
    }
}
