/*
 * Turns a CarSearchInput search filter into JSON, one field at a time, through Apollo's Adapter
 * interface, and refuses every attempt to read one back. The int mode, fixed at construction,
 * picks the behaviour. Mode 0 throws on every write, and any other mode writes the filter. Each
 * filter property is an Apollo Optional: an absent one is skipped entirely, and a present one is
 * written under a fixed key with an adapter that matches its JSON type. Only names and values are
 * emitted here, so the caller must already have opened the enclosing JSON object and must close it
 * after toJson returns.
 */
package app.carsearch2;

import kotlin.jvm.internal.Intrinsics;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.PresentAdapter;

import carsearch.CarSearchInput;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

/**
 * The raw Adapter interface hands the value in as Object, so the cast inside toJson is the only
 * thing that ties this adapter to CarSearchInput. The only state is the final mode, so the two
 * static instances below can be reused by every caller.
 */
public final class FilterAdapter implements Adapter {

  /**
   * This is the mode-0 instance: its toJson throws for any value, including null, and its fromJson
   * throws as well. It is also the element adapter wrapped for the brandsModels list further down.
   */
  public static final FilterAdapter input = new FilterAdapter(0);
  /**
   * This is the instance whose toJson actually writes CarSearchInput fields, because its mode is
   * not 0.
   */
  public static final FilterAdapter output = new FilterAdapter(1);

  /**
   * Only the value 0 selects the refusing branch, and every other value lands in the default
   * branch. For example, new FilterAdapter(7) writes exactly like output.
   */
  public final int mode;
  /**
   * No range check is made, so any int is accepted and the constructor cannot fail.
   */
  public FilterAdapter(int mode) {
    this.mode = mode;
  }

  // Writes only the fields that are present; mode 0 cannot be written.
  @Override
  public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws java.io.IOException {
    // The switch has no break paths: case 0 always ends in a throw, and default ends in an
    // explicit return after the last field.
    switch (mode) {
      case 0: {
        // This block is reached only when value is null. With a non-null writer and scalar
        // adapters, the first two checks pass and the third throws on the null value, so the throw
        // null below it only runs if those checks return. A null writer makes the first check
        // throw before value is looked at.
        if (value == null) {
          Intrinsics.checkNotNullParameter(writer, "writer");
          Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
          Intrinsics.checkNotNullParameter(value, "value");
          throw null;
        }
        // Any non-null value, even a real CarSearchInput, ends here, so mode 0 never writes
        // anything and never returns normally.
        throw new ClassCastException();
      }
      default: {
        // The cast runs before the null checks. A value of another type therefore throws
        // ClassCastException before writer is checked, while a null value casts without error and
        // is rejected by the check on value two lines below.
        CarSearchInput carSearchInput = (CarSearchInput) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(carSearchInput, "value");
        // Each field follows the same three-way rule. Absent writes nothing. Present with a value
        // writes key and value. Present(null) writes the key with a JSON null, because the
        // Nullable adapters emit null for a missing value. For example, area = Present("north")
        // gives "area":"north", Present(null) gives "area":null, and Absent leaves area out of the
        // object.
        Optional area = carSearchInput.area;
        if (area instanceof Optional.Present) {
          // The key has to be written before the value: the writer pairs each name with the next
          // value it receives, and an unpaired name would leave the object malformed.
          writer.name("area");
          // PresentAdapter unwraps the Present and passes its content to the nullable string
          // adapter, which writes either a JSON string or null.
          new PresentAdapter(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Optional.Present) area);
        }
        Optional availableForOnlineSales = carSearchInput.availableForOnlineSales;
        if (availableForOnlineSales instanceof Optional.Present) {
          writer.name("availableForOnlineSales");
          // Boolean fields use the same pattern, written as JSON true, false or null.
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) availableForOnlineSales);
        }
        Optional bodyTypes = carSearchInput.bodyTypes;
        if (bodyTypes instanceof Optional.Present) {
          writer.name("bodyTypes");
          // List fields wrap the element adapter in a list adapter, then nullable, then present; the
          // outer nullable allows a null list, and elements are written with the inner adapter,
          // here strings.
          Adapter adapter = Adapters.StringAdapter;
          // bodyTypes is written as a JSON array of strings, for example ["suv","sedan"], or as
          // null when it is Present(null).
          new PresentAdapter(new NullableAdapter(new ListAdapter(adapter))).toJson(writer, customScalarAdapters, (Optional.Present) bodyTypes);
        }
        Optional brand = carSearchInput.brand;
        if (brand instanceof Optional.Present) {
          writer.name("brand");
          new PresentAdapter(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Optional.Present) brand);
        }
        Optional brandsModels = carSearchInput.brandsModels;
        if (brandsModels instanceof Optional.Present) {
          writer.name("brandsModels");
          // Unlike the other list fields, the elements here are objects. Each element passes
          // through an ObjectAdapter wrapped around the shared input instance, with buffering
          // turned off, so each element is written inside its own JSON object.
          ObjectAdapter brandsModelsAdapter = new ObjectAdapter(input, false);
          // The list, nullable and present wrapping is the same as for the string lists, so a
          // Present(null) list is written as "brandsModels":null.
          new PresentAdapter(new NullableAdapter(new ListAdapter(brandsModelsAdapter))).toJson(writer, customScalarAdapters, (Optional.Present) brandsModels);
        }
        Optional carModel = carSearchInput.carModel;
        if (carModel instanceof Optional.Present) {
          writer.name("carModel");
          new PresentAdapter(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Optional.Present) carModel);
        }
        Optional closeToPostcode = carSearchInput.closeToPostcode;
        if (closeToPostcode instanceof Optional.Present) {
          writer.name("closeToPostcode");
          new PresentAdapter(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Optional.Present) closeToPostcode);
        }
        Optional colors = carSearchInput.colors;
        if (colors instanceof Optional.Present) {
          writer.name("colors");
          Adapter adapter = Adapters.StringAdapter;
          // colors uses the same string-list wrapping as bodyTypes, so each element must be a
          // string.
          new PresentAdapter(new NullableAdapter(new ListAdapter(adapter))).toJson(writer, customScalarAdapters, (Optional.Present) colors);
        }
        Optional distanceInMeters = carSearchInput.distanceInMeters;
        if (distanceInMeters instanceof Optional.Present) {
          writer.name("distanceInMeters");
          // Int fields are written as JSON numbers with no fraction. For example, Present(5000)
          // gives "distanceInMeters":5000.
          new PresentAdapter(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, (Optional.Present) distanceInMeters);
        }
        Optional doors = carSearchInput.doors;
        if (doors instanceof Optional.Present) {
          writer.name("doors");
          // doors is a single number, while doorsIn just below is a list. Both keys can be present
          // at once, and each is written independently.
          new PresentAdapter(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, (Optional.Present) doors);
        }
        Optional doorsIn = carSearchInput.doorsIn;
        if (doorsIn instanceof Optional.Present) {
          writer.name("doorsIn");
          // AnyAdapter writes every element according to its runtime type, so nothing here checks
          // the element type. doorsIn, for example, could hold numbers, strings or maps in one
          // list.
          Adapter adapter = Adapters.AnyAdapter;
          new PresentAdapter(new NullableAdapter(new ListAdapter(adapter))).toJson(writer, customScalarAdapters, (Optional.Present) doorsIn);
        }
        Optional environmentalSticker = carSearchInput.environmentalSticker;
        if (environmentalSticker instanceof Optional.Present) {
          writer.name("environmentalSticker");
          // environmentalSticker is also an untyped list written through AnyAdapter, in the same
          // way as doorsIn.
          Adapter adapter = Adapters.AnyAdapter;
          new PresentAdapter(new NullableAdapter(new ListAdapter(adapter))).toJson(writer, customScalarAdapters, (Optional.Present) environmentalSticker);
        }
        Optional equipmentVariant = carSearchInput.equipmentVariant;
        if (equipmentVariant instanceof Optional.Present) {
          writer.name("equipmentVariant");
          new PresentAdapter(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Optional.Present) equipmentVariant);
        }
        Optional euroEmissionClass = carSearchInput.euroEmissionClass;
        if (euroEmissionClass instanceof Optional.Present) {
          writer.name("euroEmissionClass");
          Adapter adapter = Adapters.AnyAdapter;
          // euroEmissionClass is also an untyped list written through AnyAdapter.
          new PresentAdapter(new NullableAdapter(new ListAdapter(adapter))).toJson(writer, customScalarAdapters, (Optional.Present) euroEmissionClass);
        }
        Optional featured = carSearchInput.featured;
        if (featured instanceof Optional.Present) {
          writer.name("featured");
          // featured starts the run of single Boolean flags. Each one writes one key, and apart
          // from has_4wd further down, that key is spelled the same as the Java field.
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) featured);
        }
        Optional fromOutgoingClicksSubscriptionId = carSearchInput.fromOutgoingClicksSubscriptionId;
        if (fromOutgoingClicksSubscriptionId instanceof Optional.Present) {
          writer.name("fromOutgoingClicksSubscriptionId");
          // Although the name suggests an identifier, this field is written as a plain JSON
          // integer through the nullable int adapter.
          new PresentAdapter(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, (Optional.Present) fromOutgoingClicksSubscriptionId);
        }
        Optional fuelTypes = carSearchInput.fuelTypes;
        if (fuelTypes instanceof Optional.Present) {
          writer.name("fuelTypes");
          Adapter adapter = Adapters.StringAdapter;
          // fuelTypes is a list of strings written with the same wrapping as bodyTypes and colors.
          new PresentAdapter(new NullableAdapter(new ListAdapter(adapter))).toJson(writer, customScalarAdapters, (Optional.Present) fuelTypes);
        }
        Optional hasAbs = carSearchInput.hasAbs;
        if (hasAbs instanceof Optional.Present) {
          writer.name("hasAbs");
          // From here through hasXenon, every block is a Boolean flag and differs only in the
          // field read and the key written. A new flag needs a field, a key and the same three
          // lines.
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasAbs);
        }
        Optional hasAircondition = carSearchInput.hasAircondition;
        if (hasAircondition instanceof Optional.Present) {
          writer.name("hasAircondition");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasAircondition);
        }
        Optional hasAlarm = carSearchInput.hasAlarm;
        if (hasAlarm instanceof Optional.Present) {
          writer.name("hasAlarm");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasAlarm);
        }
        Optional hasAlloy = carSearchInput.hasAlloy;
        if (hasAlloy instanceof Optional.Present) {
          writer.name("hasAlloy");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasAlloy);
        }
        Optional hasAntiSpin = carSearchInput.hasAntiSpin;
        if (hasAntiSpin instanceof Optional.Present) {
          writer.name("hasAntiSpin");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasAntiSpin);
        }
        Optional hasAutoGear = carSearchInput.hasAutoGear;
        if (hasAutoGear instanceof Optional.Present) {
          writer.name("hasAutoGear");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasAutoGear);
        }
        Optional hasBluetooth = carSearchInput.hasBluetooth;
        if (hasBluetooth instanceof Optional.Present) {
          writer.name("hasBluetooth");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasBluetooth);
        }
        Optional hasCentLock = carSearchInput.hasCentLock;
        if (hasCentLock instanceof Optional.Present) {
          writer.name("hasCentLock");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasCentLock);
        }
        Optional hasClimateControl = carSearchInput.hasClimateControl;
        if (hasClimateControl instanceof Optional.Present) {
          writer.name("hasClimateControl");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasClimateControl);
        }
        Optional hasComputer = carSearchInput.hasComputer;
        if (hasComputer instanceof Optional.Present) {
          writer.name("hasComputer");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasComputer);
        }
        Optional hasCurveLight = carSearchInput.hasCurveLight;
        if (hasCurveLight instanceof Optional.Present) {
          writer.name("hasCurveLight");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasCurveLight);
        }
        Optional hasElMirrors = carSearchInput.hasElMirrors;
        if (hasElMirrors instanceof Optional.Present) {
          writer.name("hasElMirrors");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasElMirrors);
        }
        Optional hasElSeats = carSearchInput.hasElSeats;
        if (hasElSeats instanceof Optional.Present) {
          writer.name("hasElSeats");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasElSeats);
        }
        Optional hasElWindows = carSearchInput.hasElWindows;
        if (hasElWindows instanceof Optional.Present) {
          writer.name("hasElWindows");
          // Keys are written in the order of these blocks, so the JSON object always lists present
          // fields in this fixed sequence, whatever order they were set in.
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasElWindows);
        }
        Optional hasEsp = carSearchInput.hasEsp;
        if (hasEsp instanceof Optional.Present) {
          writer.name("hasEsp");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasEsp);
        }
        Optional hasFullLeather = carSearchInput.hasFullLeather;
        if (hasFullLeather instanceof Optional.Present) {
          writer.name("hasFullLeather");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasFullLeather);
        }
        Optional hasGlassRoof = carSearchInput.hasGlassRoof;
        if (hasGlassRoof instanceof Optional.Present) {
          writer.name("hasGlassRoof");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasGlassRoof);
        }
        Optional hasGps = carSearchInput.hasGps;
        if (hasGps instanceof Optional.Present) {
          writer.name("hasGps");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasGps);
        }
        Optional hasHeadupDisplay = carSearchInput.hasHeadupDisplay;
        if (hasHeadupDisplay instanceof Optional.Present) {
          writer.name("hasHeadupDisplay");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasHeadupDisplay);
        }
        Optional hasIsofix = carSearchInput.hasIsofix;
        if (hasIsofix instanceof Optional.Present) {
          writer.name("hasIsofix");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasIsofix);
        }
        Optional hasLaneWarning = carSearchInput.hasLaneWarning;
        if (hasLaneWarning instanceof Optional.Present) {
          writer.name("hasLaneWarning");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasLaneWarning);
        }
        Optional hasMultiSteeringwheel = carSearchInput.hasMultiSteeringwheel;
        if (hasMultiSteeringwheel instanceof Optional.Present) {
          writer.name("hasMultiSteeringwheel");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasMultiSteeringwheel);
        }
        Optional hasOriginalNationality = carSearchInput.hasOriginalNationality;
        if (hasOriginalNationality instanceof Optional.Present) {
          writer.name("hasOriginalNationality");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasOriginalNationality);
        }
        Optional hasParking = carSearchInput.hasParking;
        if (hasParking instanceof Optional.Present) {
          writer.name("hasParking");
          // Setting a flag to Present(false) still sends the key with false, which is different
          // from leaving it Absent, where the key is not sent at all.
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasParking);
        }
        Optional hasPilot = carSearchInput.hasPilot;
        if (hasPilot instanceof Optional.Present) {
          writer.name("hasPilot");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasPilot);
        }
        Optional hasRainSensor = carSearchInput.hasRainSensor;
        if (hasRainSensor instanceof Optional.Present) {
          writer.name("hasRainSensor");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasRainSensor);
        }
        Optional hasRoofMolding = carSearchInput.hasRoofMolding;
        if (hasRoofMolding instanceof Optional.Present) {
          writer.name("hasRoofMolding");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasRoofMolding);
        }
        Optional hasSeatHeat = carSearchInput.hasSeatHeat;
        if (hasSeatHeat instanceof Optional.Present) {
          writer.name("hasSeatHeat");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasSeatHeat);
        }
        Optional hasServo = carSearchInput.hasServo;
        if (hasServo instanceof Optional.Present) {
          writer.name("hasServo");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasServo);
        }
        Optional hasSportPackage = carSearchInput.hasSportPackage;
        if (hasSportPackage instanceof Optional.Present) {
          writer.name("hasSportPackage");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasSportPackage);
        }
        Optional hasSportSeats = carSearchInput.hasSportSeats;
        if (hasSportSeats instanceof Optional.Present) {
          writer.name("hasSportSeats");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasSportSeats);
        }
        Optional hasStopAndGo = carSearchInput.hasStopAndGo;
        if (hasStopAndGo instanceof Optional.Present) {
          writer.name("hasStopAndGo");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasStopAndGo);
        }
        Optional hasSunroof = carSearchInput.hasSunroof;
        if (hasSunroof instanceof Optional.Present) {
          writer.name("hasSunroof");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasSunroof);
        }
        Optional hasTax = carSearchInput.hasTax;
        if (hasTax instanceof Optional.Present) {
          writer.name("hasTax");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasTax);
        }
        Optional hasTowBar = carSearchInput.hasTowBar;
        if (hasTowBar instanceof Optional.Present) {
          writer.name("hasTowBar");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasTowBar);
        }
        Optional hasXenon = carSearchInput.hasXenon;
        if (hasXenon instanceof Optional.Present) {
          writer.name("hasXenon");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasXenon);
        }
        // This is the one key that does not match its Java field. The JSON key stays has_4wd
        // whatever the field is named, so renaming hasFourWheelDrive does not change what is sent.
        Optional hasFourWheelDrive = carSearchInput.hasFourWheelDrive;
        if (hasFourWheelDrive instanceof Optional.Present) {
          writer.name("has_4wd");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) hasFourWheelDrive);
        }
        Optional inRegions = carSearchInput.inRegions;
        if (inRegions instanceof Optional.Present) {
          writer.name("inRegions");
          Adapter adapter = Adapters.StringAdapter;
          // inRegions is a string list written the same way as bodyTypes.
          new PresentAdapter(new NullableAdapter(new ListAdapter(adapter))).toJson(writer, customScalarAdapters, (Optional.Present) inRegions);
        }
        Optional isDemoCar = carSearchInput.isDemoCar;
        if (isDemoCar instanceof Optional.Present) {
          writer.name("isDemoCar");
          // The is-flags follow the same Boolean pattern as the has-flags. Nothing here stops
          // contradictory combinations such as isNew and isUsed both being true.
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) isDemoCar);
        }
        Optional isLeasing = carSearchInput.isLeasing;
        if (isLeasing instanceof Optional.Present) {
          writer.name("isLeasing");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) isLeasing);
        }
        Optional isMot = carSearchInput.isMot;
        if (isMot instanceof Optional.Present) {
          writer.name("isMot");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) isMot);
        }
        Optional isNew = carSearchInput.isNew;
        if (isNew instanceof Optional.Present) {
          writer.name("isNew");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) isNew);
        }
        Optional isOneOwner = carSearchInput.isOneOwner;
        if (isOneOwner instanceof Optional.Present) {
          writer.name("isOneOwner");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) isOneOwner);
        }
        Optional isServiceOk = carSearchInput.isServiceOk;
        if (isServiceOk instanceof Optional.Present) {
          writer.name("isServiceOk");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) isServiceOk);
        }
        Optional isUsed = carSearchInput.isUsed;
        if (isUsed instanceof Optional.Present) {
          writer.name("isUsed");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) isUsed);
        }
        Optional isVatDeductible = carSearchInput.isVatDeductible;
        if (isVatDeductible instanceof Optional.Present) {
          writer.name("isVatDeductible");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) isVatDeductible);
        }
        Optional isZeroMileageUsedCar = carSearchInput.isZeroMileageUsedCar;
        if (isZeroMileageUsedCar instanceof Optional.Present) {
          writer.name("isZeroMileageUsedCar");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) isZeroMileageUsedCar);
        }
        Optional maxDaysOnSale = carSearchInput.maxDaysOnSale;
        if (maxDaysOnSale instanceof Optional.Present) {
          writer.name("maxDaysOnSale");
          // maxDaysOnSale is a whole number written through the nullable int adapter.
          new PresentAdapter(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, (Optional.Present) maxDaysOnSale);
        }
        Optional maxFuelEconomy = carSearchInput.maxFuelEconomy;
        if (maxFuelEconomy instanceof Optional.Present) {
          writer.name("maxFuelEconomy");
          // This is the only floating-point field. It is written as a JSON number that may carry a
          // fraction, for example Present(5.5) gives "maxFuelEconomy":5.5.
          new PresentAdapter(Adapters.NullableDoubleAdapter).toJson(writer, customScalarAdapters, (Optional.Present) maxFuelEconomy);
        }
        // From here on, each field is read straight from carSearchInput for both the test and the
        // cast, instead of through a local variable. The written output is the same as in the
        // blocks above.
        if (carSearchInput.maxHp instanceof Optional.Present) {
          writer.name("maxHp");
          // The max and min bounds are written exactly as given, with no comparison between them.
          // For example, minPrice 200000 and maxPrice 100000 are both sent unchanged.
          new PresentAdapter(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, (Optional.Present) carSearchInput.maxHp);
        }
        if (carSearchInput.maxKm instanceof Optional.Present) {
          writer.name("maxKm");
          new PresentAdapter(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, (Optional.Present) carSearchInput.maxKm);
        }
        if (carSearchInput.maxPrice instanceof Optional.Present) {
          writer.name("maxPrice");
          new PresentAdapter(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, (Optional.Present) carSearchInput.maxPrice);
        }
        if (carSearchInput.maxYear instanceof Optional.Present) {
          writer.name("maxYear");
          // Years go out as plain integers, for example Present(2015) gives "maxYear":2015.
          new PresentAdapter(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, (Optional.Present) carSearchInput.maxYear);
        }
        if (carSearchInput.minHp instanceof Optional.Present) {
          writer.name("minHp");
          new PresentAdapter(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, (Optional.Present) carSearchInput.minHp);
        }
        if (carSearchInput.minKm instanceof Optional.Present) {
          writer.name("minKm");
          // minKm and maxKm are independent keys, so either bound can be sent without the other.
          new PresentAdapter(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, (Optional.Present) carSearchInput.minKm);
        }
        if (carSearchInput.minPrice instanceof Optional.Present) {
          writer.name("minPrice");
          new PresentAdapter(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, (Optional.Present) carSearchInput.minPrice);
        }
        if (carSearchInput.minYear instanceof Optional.Present) {
          writer.name("minYear");
          new PresentAdapter(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, (Optional.Present) carSearchInput.minYear);
        }
        if (carSearchInput.notCvr instanceof Optional.Present) {
          writer.name("notCvr");
          // The not-flags are Boolean keys handled like the has-flags. Present(false) still writes
          // the key.
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) carSearchInput.notCvr);
        }
        if (carSearchInput.notDamaged instanceof Optional.Present) {
          writer.name("notDamaged");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) carSearchInput.notDamaged);
        }
        if (carSearchInput.notLeasing instanceof Optional.Present) {
          writer.name("notLeasing");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) carSearchInput.notLeasing);
        }
        if (carSearchInput.notYellowPlates instanceof Optional.Present) {
          writer.name("notYellowPlates");
          new PresentAdapter(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, (Optional.Present) carSearchInput.notYellowPlates);
        }
        if (carSearchInput.orderBy instanceof Optional.Present) {
          writer.name("orderBy");
          // orderBy is passed through as an opaque string. No set of allowed values is checked
          // here.
          new PresentAdapter(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Optional.Present) carSearchInput.orderBy);
        }
        if (carSearchInput.sellerKind instanceof Optional.Present) {
          writer.name("sellerKind");
          // sellerKind is written as a JSON string or null, with no check on its content.
          new PresentAdapter(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Optional.Present) carSearchInput.sellerKind);
        }
        if (carSearchInput.variant instanceof Optional.Present) {
          writer.name("variant");
          // variant is a single string, while equipmentVariant above is a separate key, and both
          // can be sent together.
          new PresentAdapter(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Optional.Present) carSearchInput.variant);
        }
        if (carSearchInput.withRatings instanceof Optional.Present) {
          writer.name("withRatings");
          Adapter adapter = Adapters.AnyAdapter;
          // withRatings is another untyped list written through AnyAdapter, so its element types
          // are not checked.
          new PresentAdapter(new NullableAdapter(new ListAdapter(adapter))).toJson(writer, customScalarAdapters, (Optional.Present) carSearchInput.withRatings);
        }
        if (carSearchInput.withSourceName instanceof Optional.Present) {
          writer.name("withSourceName");
          Adapter adapter = Adapters.StringAdapter;
          // withSourceName is a typed string list, written the same way as bodyTypes.
          new PresentAdapter(new NullableAdapter(new ListAdapter(adapter))).toJson(writer, customScalarAdapters, (Optional.Present) carSearchInput.withSourceName);
        }
        // This is the only normal exit from toJson. The enclosing object is still open at this
        // point, and the caller must close it.
        return;
      }
    }
  }

  /**
   * Neither mode can read: every call throws, so this adapter only ever sends a CarSearchInput and
   * never parses one from a response.
   */
  @Override
  public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
    switch (mode) {
      case 0:
        // A null reader or null scalar adapters fail these checks first, so the
        // IllegalStateException is thrown only for non-null arguments.
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
      default:
        // This branch repeats the mode-0 branch step for step, so reading fails the same way
        // whichever instance is used.
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }
  }
}
