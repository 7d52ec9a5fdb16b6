package app.carsearch2;

import intrinsics.Equality;

import app.ads.SignalsHolder;

import api.Adapter;
import api.Adapters;
import api.CustomScalarAdapters;
import api.Present;
import api.ScalarAdapter;

import carsearch.CarSearchInput;

import json.JsonReader;
import json.JsonWriter;

import common.DisplayUtils;

import tasks.ObjectHolder;

/**
 * Adapter between CarSearchInput and JSON. Only the write direction does real work; read always
 * throws, because this type is only ever sent, never parsed back.
 */
public final class FilterAdapter implements Adapter {

  public static final FilterAdapter input = new FilterAdapter(0);
  /**
   * Two shared instances differ only by mode: mode 0 rejects every write and read, while any other
   * mode serializes a CarSearchInput. Both still reject reads.
   */
  public static final FilterAdapter output = new FilterAdapter(1);

  public final int mode;
  /**
   * Any mode other than 0 behaves like output; only 0 is special-cased in write and read.
   */
  public FilterAdapter(int mode) {
    this.mode = mode;
  }

  // Writes only the fields that are present; mode 0 cannot be written.
  @Override
  public final void write(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
    // The switch is on the instance's mode, so callers pick behaviour by choosing input or output,
    // not by argument.
    switch (mode) {
      case 0: {
        // A null value reaches the parameter checks so the failure names "value"; the throw after
        // them is only reached if those checks return.
        if (value == null) {
          Equality.checkNotNullParameter(writer, "writer");
          Equality.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
          Equality.checkNotNullParameter(value, "value");
          throw null;
        }
        // A non-null value in mode 0 is never written: it always ends in ClassCastException, so
        // passing FilterAdapter.input to a writer fails for every real object.
        throw new ClassCastException();
      }
      default: {
        // The cast comes before the null checks, so a value of the wrong type fails with
        // ClassCastException before any parameter name is reported.
        CarSearchInput carSearchInput = (CarSearchInput) value;
        Equality.checkNotNullParameter(writer, "writer");
        Equality.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Equality.checkNotNullParameter(carSearchInput, "value");
        // Each field is written only when it is a Present wrapper; any other state leaves the key
        // out entirely. A Present holding null is still written, as a JSON null, through the
        // nullable adapter. So an absent field and an explicit null produce different JSON.
        DisplayUtils area = carSearchInput.area;
        if (area instanceof Present) {
          // The name must be written before the value, or the writer would emit a value without a
          // key; every block below keeps this pair order.
          writer.name("area");
          Adapters.nullable(Adapters.textAdapter).toJson(writer, customScalarAdapters, (Present) area);
        }
        DisplayUtils availableForOnlineSales = carSearchInput.availableForOnlineSales;
        if (availableForOnlineSales instanceof Present) {
          writer.name("availableForOnlineSales");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) availableForOnlineSales);
        }
        DisplayUtils bodyTypes = carSearchInput.bodyTypes;
        if (bodyTypes instanceof Present) {
          writer.name("bodyTypes");
          // List fields wrap the element adapter in ObjectHolder, then list, then nullable; the
          // outer nullable allows a null list, and elements are written with the inner adapter,
          // here strings.
          ScalarAdapter adapter = Adapters.stringAdapter;
          Adapters.nullable(Adapters.list(new ObjectHolder(adapter))).toJson(writer, customScalarAdapters, (Present) bodyTypes);
        }
        DisplayUtils brand = carSearchInput.brand;
        if (brand instanceof Present) {
          writer.name("brand");
          Adapters.nullable(Adapters.textAdapter).toJson(writer, customScalarAdapters, (Present) brand);
        }
        DisplayUtils brandsModels = carSearchInput.brandsModels;
        if (brandsModels instanceof Present) {
          writer.name("brandsModels");
          // Elements of brandsModels are written with an adapter built from the input instance of
          // this class, which is not the one that rejects writes only if Adapters.brandModels
          // passes it through unchanged; the element writer depends on that call.
          SignalsHolder brandsModelsAdapter = Adapters.brandModels(input);
          Adapters.nullable(Adapters.list(new ObjectHolder(brandsModelsAdapter))).toJson(writer, customScalarAdapters, (Present) brandsModels);
        }
        DisplayUtils carModel = carSearchInput.carModel;
        if (carModel instanceof Present) {
          writer.name("carModel");
          Adapters.nullable(Adapters.textAdapter).toJson(writer, customScalarAdapters, (Present) carModel);
        }
        DisplayUtils closeToPostcode = carSearchInput.closeToPostcode;
        if (closeToPostcode instanceof Present) {
          writer.name("closeToPostcode");
          Adapters.nullable(Adapters.textAdapter).toJson(writer, customScalarAdapters, (Present) closeToPostcode);
        }
        DisplayUtils colors = carSearchInput.colors;
        if (colors instanceof Present) {
          writer.name("colors");
          ScalarAdapter adapter = Adapters.stringAdapter;
          Adapters.nullable(Adapters.list(new ObjectHolder(adapter))).toJson(writer, customScalarAdapters, (Present) colors);
        }
        DisplayUtils distanceInMeters = carSearchInput.distanceInMeters;
        if (distanceInMeters instanceof Present) {
          writer.name("distanceInMeters");
          // Integer filters use intAdapter, so values must fit in an int; a distance beyond the
          // int range cannot be represented here.
          Adapters.nullable(Adapters.intAdapter).toJson(writer, customScalarAdapters, (Present) distanceInMeters);
        }
        DisplayUtils doors = carSearchInput.doors;
        if (doors instanceof Present) {
          writer.name("doors");
          Adapters.nullable(Adapters.intAdapter).toJson(writer, customScalarAdapters, (Present) doors);
        }
        DisplayUtils doorsIn = carSearchInput.doorsIn;
        if (doorsIn instanceof Present) {
          writer.name("doorsIn");
          // doorsIn is a list of enum values, unlike doors above, which is a single int; both may
          // be present in the same payload.
          ScalarAdapter adapter = Adapters.enumAdapter;
          Adapters.nullable(Adapters.list(new ObjectHolder(adapter))).toJson(writer, customScalarAdapters, (Present) doorsIn);
        }
        DisplayUtils environmentalSticker = carSearchInput.environmentalSticker;
        if (environmentalSticker instanceof Present) {
          writer.name("environmentalSticker");
          ScalarAdapter adapter = Adapters.enumAdapter;
          Adapters.nullable(Adapters.list(new ObjectHolder(adapter))).toJson(writer, customScalarAdapters, (Present) environmentalSticker);
        }
        DisplayUtils equipmentVariant = carSearchInput.equipmentVariant;
        if (equipmentVariant instanceof Present) {
          writer.name("equipmentVariant");
          Adapters.nullable(Adapters.textAdapter).toJson(writer, customScalarAdapters, (Present) equipmentVariant);
        }
        DisplayUtils euroEmissionClass = carSearchInput.euroEmissionClass;
        if (euroEmissionClass instanceof Present) {
          writer.name("euroEmissionClass");
          ScalarAdapter adapter = Adapters.enumAdapter;
          Adapters.nullable(Adapters.list(new ObjectHolder(adapter))).toJson(writer, customScalarAdapters, (Present) euroEmissionClass);
        }
        DisplayUtils featured = carSearchInput.featured;
        if (featured instanceof Present) {
          writer.name("featured");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) featured);
        }
        DisplayUtils fromOutgoingClicksSubscriptionId = carSearchInput.fromOutgoingClicksSubscriptionId;
        if (fromOutgoingClicksSubscriptionId instanceof Present) {
          writer.name("fromOutgoingClicksSubscriptionId");
          Adapters.nullable(Adapters.intAdapter).toJson(writer, customScalarAdapters, (Present) fromOutgoingClicksSubscriptionId);
        }
        DisplayUtils fuelTypes = carSearchInput.fuelTypes;
        if (fuelTypes instanceof Present) {
          writer.name("fuelTypes");
          ScalarAdapter adapter = Adapters.stringAdapter;
          Adapters.nullable(Adapters.list(new ObjectHolder(adapter))).toJson(writer, customScalarAdapters, (Present) fuelTypes);
        }
        DisplayUtils hasAbs = carSearchInput.hasAbs;
        if (hasAbs instanceof Present) {
          writer.name("hasAbs");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasAbs);
        }
        DisplayUtils hasAircondition = carSearchInput.hasAircondition;
        if (hasAircondition instanceof Present) {
          writer.name("hasAircondition");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasAircondition);
        }
        DisplayUtils hasAlarm = carSearchInput.hasAlarm;
        if (hasAlarm instanceof Present) {
          writer.name("hasAlarm");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasAlarm);
        }
        DisplayUtils hasAlloy = carSearchInput.hasAlloy;
        if (hasAlloy instanceof Present) {
          writer.name("hasAlloy");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasAlloy);
        }
        DisplayUtils hasAntiSpin = carSearchInput.hasAntiSpin;
        if (hasAntiSpin instanceof Present) {
          writer.name("hasAntiSpin");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasAntiSpin);
        }
        DisplayUtils hasAutoGear = carSearchInput.hasAutoGear;
        if (hasAutoGear instanceof Present) {
          writer.name("hasAutoGear");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasAutoGear);
        }
        DisplayUtils hasBluetooth = carSearchInput.hasBluetooth;
        if (hasBluetooth instanceof Present) {
          writer.name("hasBluetooth");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasBluetooth);
        }
        DisplayUtils hasCentLock = carSearchInput.hasCentLock;
        if (hasCentLock instanceof Present) {
          writer.name("hasCentLock");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasCentLock);
        }
        DisplayUtils hasClimateControl = carSearchInput.hasClimateControl;
        if (hasClimateControl instanceof Present) {
          writer.name("hasClimateControl");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasClimateControl);
        }
        DisplayUtils hasComputer = carSearchInput.hasComputer;
        if (hasComputer instanceof Present) {
          writer.name("hasComputer");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasComputer);
        }
        DisplayUtils hasCurveLight = carSearchInput.hasCurveLight;
        if (hasCurveLight instanceof Present) {
          writer.name("hasCurveLight");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasCurveLight);
        }
        DisplayUtils hasElMirrors = carSearchInput.hasElMirrors;
        if (hasElMirrors instanceof Present) {
          writer.name("hasElMirrors");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasElMirrors);
        }
        DisplayUtils hasElSeats = carSearchInput.hasElSeats;
        if (hasElSeats instanceof Present) {
          writer.name("hasElSeats");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasElSeats);
        }
        DisplayUtils hasElWindows = carSearchInput.hasElWindows;
        if (hasElWindows instanceof Present) {
          writer.name("hasElWindows");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasElWindows);
        }
        DisplayUtils hasEsp = carSearchInput.hasEsp;
        if (hasEsp instanceof Present) {
          writer.name("hasEsp");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasEsp);
        }
        DisplayUtils hasFullLeather = carSearchInput.hasFullLeather;
        if (hasFullLeather instanceof Present) {
          writer.name("hasFullLeather");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasFullLeather);
        }
        DisplayUtils hasGlassRoof = carSearchInput.hasGlassRoof;
        if (hasGlassRoof instanceof Present) {
          writer.name("hasGlassRoof");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasGlassRoof);
        }
        DisplayUtils hasGps = carSearchInput.hasGps;
        if (hasGps instanceof Present) {
          writer.name("hasGps");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasGps);
        }
        DisplayUtils hasHeadupDisplay = carSearchInput.hasHeadupDisplay;
        if (hasHeadupDisplay instanceof Present) {
          writer.name("hasHeadupDisplay");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasHeadupDisplay);
        }
        DisplayUtils hasIsofix = carSearchInput.hasIsofix;
        if (hasIsofix instanceof Present) {
          writer.name("hasIsofix");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasIsofix);
        }
        DisplayUtils hasLaneWarning = carSearchInput.hasLaneWarning;
        if (hasLaneWarning instanceof Present) {
          writer.name("hasLaneWarning");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasLaneWarning);
        }
        DisplayUtils hasMultiSteeringwheel = carSearchInput.hasMultiSteeringwheel;
        if (hasMultiSteeringwheel instanceof Present) {
          writer.name("hasMultiSteeringwheel");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasMultiSteeringwheel);
        }
        DisplayUtils hasOriginalNationality = carSearchInput.hasOriginalNationality;
        if (hasOriginalNationality instanceof Present) {
          writer.name("hasOriginalNationality");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasOriginalNationality);
        }
        DisplayUtils hasParking = carSearchInput.hasParking;
        if (hasParking instanceof Present) {
          writer.name("hasParking");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasParking);
        }
        DisplayUtils hasPilot = carSearchInput.hasPilot;
        if (hasPilot instanceof Present) {
          writer.name("hasPilot");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasPilot);
        }
        DisplayUtils hasRainSensor = carSearchInput.hasRainSensor;
        if (hasRainSensor instanceof Present) {
          writer.name("hasRainSensor");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasRainSensor);
        }
        DisplayUtils hasRoofMolding = carSearchInput.hasRoofMolding;
        if (hasRoofMolding instanceof Present) {
          writer.name("hasRoofMolding");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasRoofMolding);
        }
        DisplayUtils hasSeatHeat = carSearchInput.hasSeatHeat;
        if (hasSeatHeat instanceof Present) {
          writer.name("hasSeatHeat");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasSeatHeat);
        }
        DisplayUtils hasServo = carSearchInput.hasServo;
        if (hasServo instanceof Present) {
          writer.name("hasServo");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasServo);
        }
        DisplayUtils hasSportPackage = carSearchInput.hasSportPackage;
        if (hasSportPackage instanceof Present) {
          writer.name("hasSportPackage");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasSportPackage);
        }
        DisplayUtils hasSportSeats = carSearchInput.hasSportSeats;
        if (hasSportSeats instanceof Present) {
          writer.name("hasSportSeats");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasSportSeats);
        }
        DisplayUtils hasStopAndGo = carSearchInput.hasStopAndGo;
        if (hasStopAndGo instanceof Present) {
          writer.name("hasStopAndGo");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasStopAndGo);
        }
        DisplayUtils hasSunroof = carSearchInput.hasSunroof;
        if (hasSunroof instanceof Present) {
          writer.name("hasSunroof");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasSunroof);
        }
        DisplayUtils hasTax = carSearchInput.hasTax;
        if (hasTax instanceof Present) {
          writer.name("hasTax");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasTax);
        }
        DisplayUtils hasTowBar = carSearchInput.hasTowBar;
        if (hasTowBar instanceof Present) {
          writer.name("hasTowBar");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasTowBar);
        }
        DisplayUtils hasXenon = carSearchInput.hasXenon;
        if (hasXenon instanceof Present) {
          writer.name("hasXenon");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasXenon);
        }
        // The JSON key differs from the field name: hasFourWheelDrive is sent as "has_4wd".
        // Renaming the field must not change this key, and searching the JSON for the field name
        // will not find it.
        DisplayUtils hasFourWheelDrive = carSearchInput.hasFourWheelDrive;
        if (hasFourWheelDrive instanceof Present) {
          writer.name("has_4wd");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) hasFourWheelDrive);
        }
        DisplayUtils inRegions = carSearchInput.inRegions;
        if (inRegions instanceof Present) {
          writer.name("inRegions");
          ScalarAdapter adapter = Adapters.stringAdapter;
          Adapters.nullable(Adapters.list(new ObjectHolder(adapter))).toJson(writer, customScalarAdapters, (Present) inRegions);
        }
        DisplayUtils isDemoCar = carSearchInput.isDemoCar;
        if (isDemoCar instanceof Present) {
          writer.name("isDemoCar");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) isDemoCar);
        }
        DisplayUtils isLeasing = carSearchInput.isLeasing;
        if (isLeasing instanceof Present) {
          writer.name("isLeasing");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) isLeasing);
        }
        DisplayUtils isMot = carSearchInput.isMot;
        if (isMot instanceof Present) {
          writer.name("isMot");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) isMot);
        }
        DisplayUtils isNew = carSearchInput.isNew;
        if (isNew instanceof Present) {
          writer.name("isNew");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) isNew);
        }
        DisplayUtils isOneOwner = carSearchInput.isOneOwner;
        if (isOneOwner instanceof Present) {
          writer.name("isOneOwner");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) isOneOwner);
        }
        DisplayUtils isServiceOk = carSearchInput.isServiceOk;
        if (isServiceOk instanceof Present) {
          writer.name("isServiceOk");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) isServiceOk);
        }
        DisplayUtils isUsed = carSearchInput.isUsed;
        if (isUsed instanceof Present) {
          writer.name("isUsed");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) isUsed);
        }
        DisplayUtils isVatDeductible = carSearchInput.isVatDeductible;
        if (isVatDeductible instanceof Present) {
          writer.name("isVatDeductible");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) isVatDeductible);
        }
        DisplayUtils isZeroMileageUsedCar = carSearchInput.isZeroMileageUsedCar;
        if (isZeroMileageUsedCar instanceof Present) {
          writer.name("isZeroMileageUsedCar");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) isZeroMileageUsedCar);
        }
        DisplayUtils maxDaysOnSale = carSearchInput.maxDaysOnSale;
        if (maxDaysOnSale instanceof Present) {
          writer.name("maxDaysOnSale");
          Adapters.nullable(Adapters.intAdapter).toJson(writer, customScalarAdapters, (Present) maxDaysOnSale);
        }
        DisplayUtils maxFuelEconomy = carSearchInput.maxFuelEconomy;
        if (maxFuelEconomy instanceof Present) {
          writer.name("maxFuelEconomy");
          // maxFuelEconomy is the only field written with doubleAdapter; all other numeric ranges
          // are ints.
          Adapters.nullable(Adapters.doubleAdapter).toJson(writer, customScalarAdapters, (Present) maxFuelEconomy);
        }
        // From here on the fields are read straight from carSearchInput without a local copy;
        // behaviour is the same as the blocks above, since each field is read twice but not
        // changed between reads.
        if (carSearchInput.maxHp instanceof Present) {
          writer.name("maxHp");
          Adapters.nullable(Adapters.intAdapter).toJson(writer, customScalarAdapters, (Present) carSearchInput.maxHp);
        }
        if (carSearchInput.maxKm instanceof Present) {
          writer.name("maxKm");
          Adapters.nullable(Adapters.intAdapter).toJson(writer, customScalarAdapters, (Present) carSearchInput.maxKm);
        }
        // Min and max pairs are written independently; nothing here checks that a min is at or
        // below its max, so minPrice 5000 with maxPrice 1000 is sent as is.
        if (carSearchInput.maxPrice instanceof Present) {
          writer.name("maxPrice");
          Adapters.nullable(Adapters.intAdapter).toJson(writer, customScalarAdapters, (Present) carSearchInput.maxPrice);
        }
        if (carSearchInput.maxYear instanceof Present) {
          writer.name("maxYear");
          Adapters.nullable(Adapters.intAdapter).toJson(writer, customScalarAdapters, (Present) carSearchInput.maxYear);
        }
        if (carSearchInput.minHp instanceof Present) {
          writer.name("minHp");
          Adapters.nullable(Adapters.intAdapter).toJson(writer, customScalarAdapters, (Present) carSearchInput.minHp);
        }
        if (carSearchInput.minKm instanceof Present) {
          writer.name("minKm");
          Adapters.nullable(Adapters.intAdapter).toJson(writer, customScalarAdapters, (Present) carSearchInput.minKm);
        }
        if (carSearchInput.minPrice instanceof Present) {
          writer.name("minPrice");
          Adapters.nullable(Adapters.intAdapter).toJson(writer, customScalarAdapters, (Present) carSearchInput.minPrice);
        }
        if (carSearchInput.minYear instanceof Present) {
          writer.name("minYear");
          Adapters.nullable(Adapters.intAdapter).toJson(writer, customScalarAdapters, (Present) carSearchInput.minYear);
        }
        // The not-prefixed flags sit alongside their positive forms, such as notLeasing and
        // isLeasing; both can be present at once and are sent unchanged.
        if (carSearchInput.notCvr instanceof Present) {
          writer.name("notCvr");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) carSearchInput.notCvr);
        }
        if (carSearchInput.notDamaged instanceof Present) {
          writer.name("notDamaged");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) carSearchInput.notDamaged);
        }
        if (carSearchInput.notLeasing instanceof Present) {
          writer.name("notLeasing");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) carSearchInput.notLeasing);
        }
        if (carSearchInput.notYellowPlates instanceof Present) {
          writer.name("notYellowPlates");
          Adapters.nullable(Adapters.booleanAdapter).toJson(writer, customScalarAdapters, (Present) carSearchInput.notYellowPlates);
        }
        if (carSearchInput.orderBy instanceof Present) {
          writer.name("orderBy");
          Adapters.nullable(Adapters.textAdapter).toJson(writer, customScalarAdapters, (Present) carSearchInput.orderBy);
        }
        if (carSearchInput.sellerKind instanceof Present) {
          writer.name("sellerKind");
          Adapters.nullable(Adapters.textAdapter).toJson(writer, customScalarAdapters, (Present) carSearchInput.sellerKind);
        }
        if (carSearchInput.variant instanceof Present) {
          writer.name("variant");
          Adapters.nullable(Adapters.textAdapter).toJson(writer, customScalarAdapters, (Present) carSearchInput.variant);
        }
        if (carSearchInput.withRatings instanceof Present) {
          writer.name("withRatings");
          // withRatings uses the enum element adapter, while withSourceName below uses the string
          // adapter, though both are lists.
          ScalarAdapter adapter = Adapters.enumAdapter;
          Adapters.nullable(Adapters.list(new ObjectHolder(adapter))).toJson(writer, customScalarAdapters, (Present) carSearchInput.withRatings);
        }
        if (carSearchInput.withSourceName instanceof Present) {
          writer.name("withSourceName");
          ScalarAdapter adapter = Adapters.stringAdapter;
          Adapters.nullable(Adapters.list(new ObjectHolder(adapter))).toJson(writer, customScalarAdapters, (Present) carSearchInput.withSourceName);
        }
        // Key order in the output follows the order of these blocks, not the order fields were set
        // on the input.
        return;
      }
    }
  }

  @Override
  public final Object read(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
    // Both branches throw the same error, so reading never yields a value in either mode; only the
    // parameter checks run first.
    switch (mode) {
      case 0:
        Equality.checkNotNullParameter(reader, "reader");
        Equality.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // The message is the same in both modes, so it does not tell which instance was used.
        throw new IllegalStateException("Input type used in output position");
      default:
        Equality.checkNotNullParameter(reader, "reader");
        Equality.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }
  }
}
