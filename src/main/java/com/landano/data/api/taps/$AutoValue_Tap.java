/*
 * Gson serialization for Tap, mapping each of its fourteen properties to a snake_case JSON key.
 * The GsonTypeAdapter takes one delegate adapter per property from the Gson instance when it is
 * constructed. write emits every key in a fixed order, and a missing Tap becomes JSON null. read
 * seeds each property from a configurable default, overwrites it for each matching key whose value
 * is not null, skips unknown keys and hands the collected values to AutoValue_Tap. The abstract
 * $AutoValue_Tap itself only forwards its constructor arguments to $$AutoValue_Tap.
 */
package com.landano.data.api.taps;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

abstract class $AutoValue_Tap
  extends $$AutoValue_Tap
{
  /**
   * Passes all fourteen values unchanged to $$AutoValue_Tap; the parameter order must match both
   * that constructor and the AutoValue_Tap call at the end of read.
   */
  $AutoValue_Tap(final String id,
                 final String internalName,
                 final String type, final String state,
                 final List<ServiceType> serviceTypes,
                 final List<Long> shopIds, final List<Shop> shops,
                 final ZonedDateTime startTime, final ZonedDateTime endTime,
                 final TapUX ux, final TapLoyalty loyalty,
                 final TapPrimaryShop primaryShop,
                 final TapCapping capping, final TapLink link)
  {
    super(id, internalName, type, state, serviceTypes, shopIds, shops, startTime, endTime, ux,
          loyalty, primaryShop, capping, link);
  }
  
  /**
   * The constructor resolves a delegate adapter for each property once, so read and write do no
   * adapter lookups per call.
   */
  public static final class GsonTypeAdapter
    extends TypeAdapter<Tap>
  {
    private final TypeAdapter<String> idAdapter;
    
    private final TypeAdapter<String> internalNameAdapter;
    
    private final TypeAdapter<String> typeAdapter;
    
    private final TypeAdapter<String> stateAdapter;
    
    private final TypeAdapter<List<ServiceType>> serviceTypesAdapter;
    
    private final TypeAdapter<List<Long>> shopIdsAdapter;
    
    private final TypeAdapter<List<Shop>> shopsAdapter;
    
    private final TypeAdapter<ZonedDateTime> startTimeAdapter;
    
    private final TypeAdapter<ZonedDateTime> endTimeAdapter;
    
    private final TypeAdapter<TapUX> uxAdapter;
    
    private final TypeAdapter<TapLoyalty> loyaltyAdapter;
    
    private final TypeAdapter<TapPrimaryShop> primaryShopAdapter;
    
    private final TypeAdapter<TapCapping> cappingAdapter;
    
    private final TypeAdapter<TapLink> linkAdapter;
    
    /**
     * Defaults all start null, so a key that is absent or explicitly null leaves its property null
     * unless the matching setDefault method was called before reading.
     */
    private String defaultId = null;
    
    private String defaultInternalName = null;
    
    private String defaultType = null;
    
    private String defaultState = null;
    
    private List<ServiceType> defaultServiceTypes = null;
    
    private List<Long> defaultShopIds = null;
    
    private List<Shop> defaultShops = null;
    
    private ZonedDateTime defaultStartTime = null;
    
    private ZonedDateTime defaultEndTime = null;
    
    private TapUX defaultUx = null;
    
    private TapLoyalty defaultLoyalty = null;
    
    private TapPrimaryShop defaultPrimaryShop = null;
    
    private TapCapping defaultCapping = null;
    
    private TapLink defaultLink = null;
    
    /**
     * The casts are unchecked because TypeToken.getParameterized yields an untyped token; the
     * element types passed in match each field's declared list type.
     */
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(final Gson gson)
    {
      this.idAdapter = gson.getAdapter(String.class);
      this.internalNameAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.stateAdapter = gson.getAdapter(String.class);
      this.serviceTypesAdapter = (TypeAdapter<List<ServiceType>>) gson.getAdapter(
        TypeToken.getParameterized(List.class, ServiceType.class));
      this.shopIdsAdapter = (TypeAdapter<List<Long>>) gson.getAdapter(
        TypeToken.getParameterized(List.class, Long.class));
      this.shopsAdapter = (TypeAdapter<List<Shop>>) gson.getAdapter(
        TypeToken.getParameterized(List.class, Shop.class));
      // Both times use whatever adapter the Gson instance supplies for ZonedDateTime, so that Gson
      // configuration decides the date text format, not this class.
      this.startTimeAdapter = gson.getAdapter(ZonedDateTime.class);
      this.endTimeAdapter = gson.getAdapter(ZonedDateTime.class);
      this.uxAdapter = gson.getAdapter(TapUX.class);
      this.loyaltyAdapter = gson.getAdapter(TapLoyalty.class);
      this.primaryShopAdapter = gson.getAdapter(TapPrimaryShop.class);
      this.cappingAdapter = gson.getAdapter(TapCapping.class);
      this.linkAdapter = gson.getAdapter(TapLink.class);
    }
    
    /**
     * The setters mutate this adapter and return it for chaining; defaults are copied at the start
     * of every read, so a change affects all later reads through this instance.
     */
    public GsonTypeAdapter setDefaultId(final String defaultId)
    {
      this.defaultId = defaultId;
      return this;
    }
    
    public GsonTypeAdapter setDefaultInternalName(final String defaultInternalName)
    {
      this.defaultInternalName = defaultInternalName;
      return this;
    }
    
    public GsonTypeAdapter setDefaultType(final String defaultType)
    {
      this.defaultType = defaultType;
      return this;
    }
    
    public GsonTypeAdapter setDefaultState(final String defaultState)
    {
      this.defaultState = defaultState;
      return this;
    }
    
    public GsonTypeAdapter setDefaultServiceTypes(final List<ServiceType> defaultServiceTypes)
    {
      this.defaultServiceTypes = defaultServiceTypes;
      return this;
    }
    
    public GsonTypeAdapter setDefaultShopIds(final List<Long> defaultShopIds)
    {
      this.defaultShopIds = defaultShopIds;
      return this;
    }
    
    public GsonTypeAdapter setDefaultShops(final List<Shop> defaultShops)
    {
      this.defaultShops = defaultShops;
      return this;
    }
    
    public GsonTypeAdapter setDefaultStartTime(final ZonedDateTime defaultStartTime)
    {
      this.defaultStartTime = defaultStartTime;
      return this;
    }
    
    public GsonTypeAdapter setDefaultEndTime(final ZonedDateTime defaultEndTime)
    {
      this.defaultEndTime = defaultEndTime;
      return this;
    }
    
    public GsonTypeAdapter setDefaultUx(final TapUX defaultUx)
    {
      this.defaultUx = defaultUx;
      return this;
    }
    
    public GsonTypeAdapter setDefaultLoyalty(final TapLoyalty defaultLoyalty)
    {
      this.defaultLoyalty = defaultLoyalty;
      return this;
    }
    
    public GsonTypeAdapter setDefaultPrimaryShop(final TapPrimaryShop defaultPrimaryShop)
    {
      this.defaultPrimaryShop = defaultPrimaryShop;
      return this;
    }
    
    public GsonTypeAdapter setDefaultCapping(final TapCapping defaultCapping)
    {
      this.defaultCapping = defaultCapping;
      return this;
    }
    
    public GsonTypeAdapter setDefaultLink(final TapLink defaultLink)
    {
      this.defaultLink = defaultLink;
      return this;
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final Tap object)
      throws IOException
    {
      // A null Tap is written as a JSON null, not as an empty object.
      if (object == null)
      {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in a fixed order, and a key is emitted even for a null property; the
      // delegate then writes a null value, which the JsonWriter drops together with its name
      // unless serializeNulls is on.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("internal_name");
      this.internalNameAdapter.write(jsonWriter, object.internalName());
      jsonWriter.name("type");
      this.typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("state");
      this.stateAdapter.write(jsonWriter, object.state());
      jsonWriter.name("service_types");
      this.serviceTypesAdapter.write(jsonWriter, object.serviceTypes());
      jsonWriter.name("shop_ids");
      this.shopIdsAdapter.write(jsonWriter, object.shopIds());
      jsonWriter.name("shops");
      this.shopsAdapter.write(jsonWriter, object.shops());
      jsonWriter.name("start_time");
      this.startTimeAdapter.write(jsonWriter, object.startTime());
      jsonWriter.name("end_time");
      this.endTimeAdapter.write(jsonWriter, object.endTime());
      jsonWriter.name("ux");
      this.uxAdapter.write(jsonWriter, object.ux());
      jsonWriter.name("loyalty");
      this.loyaltyAdapter.write(jsonWriter, object.loyalty());
      jsonWriter.name("primary_shop");
      this.primaryShopAdapter.write(jsonWriter, object.primaryShop());
      jsonWriter.name("capping");
      this.cappingAdapter.write(jsonWriter, object.capping());
      jsonWriter.name("link");
      this.linkAdapter.write(jsonWriter, object.link());
      jsonWriter.endObject();
    }
    
    @Override
    public Tap read(final JsonReader jsonReader)
      throws IOException
    {
      // A JSON null where a Tap is expected is consumed and returned as null, so callers must
      // handle a null result.
      if (jsonReader.peek() == JsonToken.NULL)
      {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      
      // Locals are seeded from the defaults so the loop only has to overwrite what the JSON
      // actually supplies.
      String id = this.defaultId;
      String internalName = this.defaultInternalName;
      String type = this.defaultType;
      String state = this.defaultState;
      List<ServiceType> serviceTypes = this.defaultServiceTypes;
      List<Long> shopIds = this.defaultShopIds;
      List<Shop> shops = this.defaultShops;
      ZonedDateTime startTime = this.defaultStartTime;
      ZonedDateTime endTime = this.defaultEndTime;
      TapUX ux = this.defaultUx;
      TapLoyalty loyalty = this.defaultLoyalty;
      TapPrimaryShop primaryShop = this.defaultPrimaryShop;
      TapCapping capping = this.defaultCapping;
      TapLink link = this.defaultLink;
      while (jsonReader.hasNext())
      {
        String name = jsonReader.nextName();
        // An explicit null is consumed and ignored, so it keeps the default rather than clearing
        // it: after setDefaultState("x"), {"state":null} reads state "x" while {"state":"y"} reads
        // "y".
        if (jsonReader.peek() == JsonToken.NULL)
        {
          jsonReader.nextNull();
          continue;
        }
        // Keys may arrive in any order; if a key repeats, each non-null occurrence overwrites the
        // previous one, so the last one wins.
        switch (name)
        {
          case "id":
            id = this.idAdapter.read(jsonReader);
            break;
          case "internal_name":
            internalName = this.internalNameAdapter.read(jsonReader);
            break;
          case "type":
            type = this.typeAdapter.read(jsonReader);
            break;
          case "state":
            state = this.stateAdapter.read(jsonReader);
            break;
          case "service_types":
            serviceTypes = this.serviceTypesAdapter.read(jsonReader);
            break;
          case "shop_ids":
            shopIds = this.shopIdsAdapter.read(jsonReader);
            break;
          case "shops":
            shops = this.shopsAdapter.read(jsonReader);
            break;
          case "start_time":
            startTime = this.startTimeAdapter.read(jsonReader);
            break;
          case "end_time":
            endTime = this.endTimeAdapter.read(jsonReader);
            break;
          case "ux":
            ux = this.uxAdapter.read(jsonReader);
            break;
          case "loyalty":
            loyalty = this.loyaltyAdapter.read(jsonReader);
            break;
          case "primary_shop":
            primaryShop = this.primaryShopAdapter.read(jsonReader);
            break;
          case "capping":
            capping = this.cappingAdapter.read(jsonReader);
            break;
          case "link":
            link = this.linkAdapter.read(jsonReader);
            break;
          // An unknown key is skipped together with its whole value, nested objects and arrays
          // included, so extra fields in the JSON do not break parsing.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      // endObject consumes the closing brace, leaving the reader positioned after this object for
      // the enclosing parse.
      jsonReader.endObject();
      // Properties that were never seen and have no default are passed to AutoValue_Tap as null.
      return new AutoValue_Tap(id, internalName, type, state, serviceTypes, shopIds, shops,
                               startTime, endTime, ux, loyalty, primaryShop, capping, link);
    }
  }
}
