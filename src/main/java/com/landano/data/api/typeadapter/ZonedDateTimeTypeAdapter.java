/*
 * Reads and writes ZonedDateTime values in Gson as ISO-8601 strings with an offset.
 */
package com.landano.data.api.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class ZonedDateTimeTypeAdapter extends TypeAdapter<ZonedDateTime> {

  public static final DateTimeFormatter FORMATTER = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

  @Override
  public void write(JsonWriter out, ZonedDateTime date) throws IOException {
    // The value is normalized to UTC first, so the written offset is always Z: a time at +02:00 is
    // written two hours earlier, with offset Z.
    out.value(FORMATTER.format(date.withZoneSameInstant(ZoneOffset.UTC)));
  }

  @Override
  public ZonedDateTime read(JsonReader in) throws IOException {
    // The parsed value keeps the offset written in the text and is not converted back to UTC.
    return ZonedDateTime.parse(in.nextString(), FORMATTER);
  }

}
