/*
 * Part of the stand-in for Android-ReactiveLocation, which no registry here serves at a version
 * that works with support library 28: one place of the data file reactivelocation/places.json on
 * the class path, and its predictions for a query.
 */
package pl.charmas.android.reactivelocation;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

final class PlaceData implements Place {

    /**
     * A JSON array of objects with "id", "name" (primary text), "description" (secondary text),
     * "type" ("address" for street addresses, anything else for other places), "lat" and "lng".
     */
    static final String RESOURCE = "/reactivelocation/places.json";

    private static List<PlaceData> places;

    private final String id;
    private final String name;
    private final String description;
    private final boolean address;
    private final LatLng latLng;

    private PlaceData(String id, String name, String description, boolean address, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.address = address;
        this.latLng = latLng;
    }

    /** Every place of the data file, read once per process. */
    static synchronized List<PlaceData> all() throws IOException, JSONException {
        if (places == null) {
            JSONArray array = new JSONArray(readResource());
            List<PlaceData> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                list.add(new PlaceData(o.getString("id"), o.getString("name"),
                        o.getString("description"), "address".equals(o.optString("type")),
                        new LatLng(o.getDouble("lat"), o.getDouble("lng"))));
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    private static String readResource() throws IOException {
        InputStream in = PlaceData.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new IOException(RESOURCE + " is not on the class path");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) != -1; ) {
                out.write(chunk, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    String getId() {
        return id;
    }

    boolean isAddress() {
        return address;
    }

    @Override
    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * A prediction if every word of query starts a word of "name, description" (ignoring case),
     * null otherwise or for a query without words. The first such start of each word is marked.
     */
    Prediction match(String query) {
        String fullText = name + ", " + description;
        String haystack = fullText.toLowerCase(Locale.US);
        List<int[]> matches = new ArrayList<>();
        for (String word : query.toLowerCase(Locale.US).split("[^\\p{L}\\p{N}]+")) {
            if (word.isEmpty()) {
                continue;
            }
            int at = wordStart(haystack, word);
            if (at < 0) {
                return null;
            }
            matches.add(new int[] {at, at + word.length()});
        }
        return matches.isEmpty() ? null : new Prediction(this, matches);
    }

    private static int wordStart(String text, String word) {
        for (int at = text.indexOf(word); at >= 0; at = text.indexOf(word, at + 1)) {
            if (at == 0 || !Character.isLetterOrDigit(text.charAt(at - 1))) {
                return at;
            }
        }
        return -1;
    }

    /** A place offered for a query, with the matched ranges of its full text. */
    static final class Prediction implements AutocompletePrediction {
        private final PlaceData place;
        private final List<int[]> matches;

        Prediction(PlaceData place, List<int[]> matches) {
            this.place = place;
            this.matches = matches;
        }

        @Override
        public CharSequence getPrimaryText(CharacterStyle matchStyle) {
            return styled(place.name, 0, matchStyle);
        }

        @Override
        public CharSequence getSecondaryText(CharacterStyle matchStyle) {
            return styled(place.description, place.name.length() + 2, matchStyle);
        }

        @Override
        public CharSequence getFullText(CharacterStyle matchStyle) {
            return styled(place.name + ", " + place.description, 0, matchStyle);
        }

        @Override
        public String getPlaceId() {
            return place.id;
        }

        /**
         * text is the part of the full text that starts at offset; the matches inside it get a copy
         * of style each. A null style gives the plain text.
         */
        private CharSequence styled(String text, int offset, CharacterStyle style) {
            if (style == null) {
                return text;
            }
            SpannableString spannable = new SpannableString(text);
            for (int[] match : matches) {
                int start = Math.max(match[0] - offset, 0);
                int end = Math.min(match[1] - offset, text.length());
                if (start < end) {
                    spannable.setSpan(CharacterStyle.wrap(style), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return spannable;
        }
    }
}
