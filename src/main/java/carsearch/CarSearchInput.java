package carsearch;

import input.EmptyInput;

import app.highlights.ui.DisplayUtils;

import app.carsearch.Helpers;

import util.Equality;

/**
 * A set of car search filters. Every field is public, final and assigned exactly once in the
 * constructor. All fields take part in equals, hashCode and toString, so two inputs holding the
 * same filters compare equal and hash alike.
 */
public final class CarSearchInput {
    /**
     * The fields are listed alphabetically, except that hasFourWheelDrive sits after hasXenon. The
     * constructor, equals, hashCode and toString all walk the fields in this same order. A new
     * filter has to be added to all four places. A field compared in equals but left out of
     * hashCode, or the reverse, breaks the equals/hashCode contract.
     */
    public final DisplayUtils area, availableForOnlineSales, bodyTypes, brand, brandsModels,
            carModel, closeToPostcode, colors, distanceInMeters, doors,
            doorsIn, environmentalSticker, equipmentVariant, euroEmissionClass, featured,
            fromOutgoingClicksSubscriptionId, fuelTypes, hasAbs, hasAircondition,
            hasAlarm, hasAlloy, hasAntiSpin, hasAutoGear, hasBluetooth, hasCentLock,
            hasClimateControl, hasComputer, hasCurveLight, hasElMirrors, hasElSeats, hasElWindows,
            hasEsp, hasFullLeather, hasGlassRoof, hasGps, hasHeadupDisplay, hasIsofix,
            hasLaneWarning, hasMultiSteeringwheel, hasOriginalNationality, hasParking, hasPilot,
            hasRainSensor, hasRoofMolding, hasSeatHeat, hasServo, hasSportPackage, hasSportSeats,
            hasStopAndGo, hasSunroof, hasTax, hasTowBar, hasXenon, hasFourWheelDrive, inRegions,
            isDemoCar, isLeasing, isMot, isNew, isOneOwner, isServiceOk, isUsed, isVatDeductible,
            isZeroMileageUsedCar, maxDaysOnSale, maxFuelEconomy, maxHp, maxKm, maxPrice,
            maxYear, minHp, minKm, minPrice, minYear, notCvr, notDamaged, notLeasing,
            notYellowPlates, orderBy, sellerKind, variant, withRatings, withSourceName;

    // Only brand and carModel are given; every other filter starts out empty.
    public CarSearchInput(DisplayUtils brand, DisplayUtils carModel) {
        // Every unset filter points at the single shared EmptyInput.INSTANCE. Two inputs built by
        // this constructor can therefore differ only through brand and carModel. Neither argument
        // is checked for null, and each is stored exactly as passed.
        EmptyInput empty = EmptyInput.INSTANCE;
        this.area = empty;
        this.availableForOnlineSales = empty;
        this.bodyTypes = empty;
        this.brand = brand;
        this.brandsModels = empty;
        this.carModel = carModel;
        this.closeToPostcode = empty;
        this.colors = empty;
        this.distanceInMeters = empty;
        this.doors = empty;
        this.doorsIn = empty;
        this.environmentalSticker = empty;
        this.equipmentVariant = empty;
        this.euroEmissionClass = empty;
        this.featured = empty;
        this.fromOutgoingClicksSubscriptionId = empty;
        this.fuelTypes = empty;
        this.hasAbs = empty;
        this.hasAircondition = empty;
        this.hasAlarm = empty;
        this.hasAlloy = empty;
        this.hasAntiSpin = empty;
        this.hasAutoGear = empty;
        this.hasBluetooth = empty;
        this.hasCentLock = empty;
        this.hasClimateControl = empty;
        this.hasComputer = empty;
        this.hasCurveLight = empty;
        this.hasElMirrors = empty;
        this.hasElSeats = empty;
        this.hasElWindows = empty;
        this.hasEsp = empty;
        this.hasFullLeather = empty;
        this.hasGlassRoof = empty;
        this.hasGps = empty;
        this.hasHeadupDisplay = empty;
        this.hasIsofix = empty;
        this.hasLaneWarning = empty;
        this.hasMultiSteeringwheel = empty;
        this.hasOriginalNationality = empty;
        this.hasParking = empty;
        this.hasPilot = empty;
        this.hasRainSensor = empty;
        this.hasRoofMolding = empty;
        this.hasSeatHeat = empty;
        this.hasServo = empty;
        this.hasSportPackage = empty;
        this.hasSportSeats = empty;
        this.hasStopAndGo = empty;
        this.hasSunroof = empty;
        this.hasTax = empty;
        this.hasTowBar = empty;
        this.hasXenon = empty;
        this.hasFourWheelDrive = empty;
        this.inRegions = empty;
        this.isDemoCar = empty;
        this.isLeasing = empty;
        this.isMot = empty;
        this.isNew = empty;
        this.isOneOwner = empty;
        this.isServiceOk = empty;
        this.isUsed = empty;
        this.isVatDeductible = empty;
        this.isZeroMileageUsedCar = empty;
        this.maxDaysOnSale = empty;
        this.maxFuelEconomy = empty;
        this.maxHp = empty;
        this.maxKm = empty;
        this.maxPrice = empty;
        this.maxYear = empty;
        this.minHp = empty;
        this.minKm = empty;
        this.minPrice = empty;
        this.minYear = empty;
        this.notCvr = empty;
        this.notDamaged = empty;
        this.notLeasing = empty;
        this.notYellowPlates = empty;
        this.orderBy = empty;
        this.sellerKind = empty;
        this.variant = empty;
        this.withRatings = empty;
        this.withSourceName = empty;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch.
     */
    @Override public final boolean equals(Object o) {
        // When both are the same reference, all field checks are skipped.
        if (this == o) {
            return true;
        }
        // The instanceof test rejects null and every other type. Because the class is final, no
        // subclass can make equality asymmetric.
        if (!(o instanceof CarSearchInput)) {
            return false;
        }
        CarSearchInput other = (CarSearchInput) o;
        // The field order here matches hashCode. Keep the two lists in step when adding, removing
        // or renaming a filter.
        if (!Equality.areEqual(area, other.area)) return false;
        if (!Equality.areEqual(availableForOnlineSales, other.availableForOnlineSales)) return false;
        if (!Equality.areEqual(bodyTypes, other.bodyTypes)) return false;
        if (!Equality.areEqual(brand, other.brand)) return false;
        if (!Equality.areEqual(brandsModels, other.brandsModels)) return false;
        if (!Equality.areEqual(carModel, other.carModel)) return false;
        if (!Equality.areEqual(closeToPostcode, other.closeToPostcode)) return false;
        if (!Equality.areEqual(colors, other.colors)) return false;
        if (!Equality.areEqual(distanceInMeters, other.distanceInMeters)) return false;
        if (!Equality.areEqual(doors, other.doors)) return false;
        if (!Equality.areEqual(doorsIn, other.doorsIn)) return false;
        if (!Equality.areEqual(environmentalSticker, other.environmentalSticker)) return false;
        if (!Equality.areEqual(equipmentVariant, other.equipmentVariant)) return false;
        if (!Equality.areEqual(euroEmissionClass, other.euroEmissionClass)) return false;
        if (!Equality.areEqual(featured, other.featured)) return false;
        // This check has braces only because of line length. It behaves like the one-line checks
        // around it.
        if (!Equality.areEqual(fromOutgoingClicksSubscriptionId, other.fromOutgoingClicksSubscriptionId)) {
            return false;
        }
        if (!Equality.areEqual(fuelTypes, other.fuelTypes)) return false;
        if (!Equality.areEqual(hasAbs, other.hasAbs)) return false;
        if (!Equality.areEqual(hasAircondition, other.hasAircondition)) return false;
        if (!Equality.areEqual(hasAlarm, other.hasAlarm)) return false;
        if (!Equality.areEqual(hasAlloy, other.hasAlloy)) return false;
        if (!Equality.areEqual(hasAntiSpin, other.hasAntiSpin)) return false;
        if (!Equality.areEqual(hasAutoGear, other.hasAutoGear)) return false;
        if (!Equality.areEqual(hasBluetooth, other.hasBluetooth)) return false;
        if (!Equality.areEqual(hasCentLock, other.hasCentLock)) return false;
        if (!Equality.areEqual(hasClimateControl, other.hasClimateControl)) return false;
        if (!Equality.areEqual(hasComputer, other.hasComputer)) return false;
        if (!Equality.areEqual(hasCurveLight, other.hasCurveLight)) return false;
        if (!Equality.areEqual(hasElMirrors, other.hasElMirrors)) return false;
        if (!Equality.areEqual(hasElSeats, other.hasElSeats)) return false;
        if (!Equality.areEqual(hasElWindows, other.hasElWindows)) return false;
        if (!Equality.areEqual(hasEsp, other.hasEsp)) return false;
        if (!Equality.areEqual(hasFullLeather, other.hasFullLeather)) return false;
        if (!Equality.areEqual(hasGlassRoof, other.hasGlassRoof)) return false;
        if (!Equality.areEqual(hasGps, other.hasGps)) return false;
        if (!Equality.areEqual(hasHeadupDisplay, other.hasHeadupDisplay)) return false;
        if (!Equality.areEqual(hasIsofix, other.hasIsofix)) return false;
        if (!Equality.areEqual(hasLaneWarning, other.hasLaneWarning)) return false;
        if (!Equality.areEqual(hasMultiSteeringwheel, other.hasMultiSteeringwheel)) return false;
        if (!Equality.areEqual(hasOriginalNationality, other.hasOriginalNationality)) return false;
        if (!Equality.areEqual(hasParking, other.hasParking)) return false;
        if (!Equality.areEqual(hasPilot, other.hasPilot)) return false;
        if (!Equality.areEqual(hasRainSensor, other.hasRainSensor)) return false;
        if (!Equality.areEqual(hasRoofMolding, other.hasRoofMolding)) return false;
        if (!Equality.areEqual(hasSeatHeat, other.hasSeatHeat)) return false;
        if (!Equality.areEqual(hasServo, other.hasServo)) return false;
        if (!Equality.areEqual(hasSportPackage, other.hasSportPackage)) return false;
        if (!Equality.areEqual(hasSportSeats, other.hasSportSeats)) return false;
        if (!Equality.areEqual(hasStopAndGo, other.hasStopAndGo)) return false;
        if (!Equality.areEqual(hasSunroof, other.hasSunroof)) return false;
        if (!Equality.areEqual(hasTax, other.hasTax)) return false;
        if (!Equality.areEqual(hasTowBar, other.hasTowBar)) return false;
        if (!Equality.areEqual(hasXenon, other.hasXenon)) return false;
        if (!Equality.areEqual(hasFourWheelDrive, other.hasFourWheelDrive)) return false;
        if (!Equality.areEqual(inRegions, other.inRegions)) return false;
        if (!Equality.areEqual(isDemoCar, other.isDemoCar)) return false;
        if (!Equality.areEqual(isLeasing, other.isLeasing)) return false;
        if (!Equality.areEqual(isMot, other.isMot)) return false;
        if (!Equality.areEqual(isNew, other.isNew)) return false;
        if (!Equality.areEqual(isOneOwner, other.isOneOwner)) return false;
        if (!Equality.areEqual(isServiceOk, other.isServiceOk)) return false;
        if (!Equality.areEqual(isUsed, other.isUsed)) return false;
        if (!Equality.areEqual(isVatDeductible, other.isVatDeductible)) return false;
        if (!Equality.areEqual(isZeroMileageUsedCar, other.isZeroMileageUsedCar)) return false;
        if (!Equality.areEqual(maxDaysOnSale, other.maxDaysOnSale)) return false;
        if (!Equality.areEqual(maxFuelEconomy, other.maxFuelEconomy)) return false;
        if (!Equality.areEqual(maxHp, other.maxHp)) return false;
        if (!Equality.areEqual(maxKm, other.maxKm)) return false;
        if (!Equality.areEqual(maxPrice, other.maxPrice)) return false;
        if (!Equality.areEqual(maxYear, other.maxYear)) return false;
        if (!Equality.areEqual(minHp, other.minHp)) return false;
        if (!Equality.areEqual(minKm, other.minKm)) return false;
        if (!Equality.areEqual(minPrice, other.minPrice)) return false;
        if (!Equality.areEqual(minYear, other.minYear)) return false;
        if (!Equality.areEqual(notCvr, other.notCvr)) return false;
        if (!Equality.areEqual(notDamaged, other.notDamaged)) return false;
        if (!Equality.areEqual(notLeasing, other.notLeasing)) return false;
        if (!Equality.areEqual(notYellowPlates, other.notYellowPlates)) return false;
        if (!Equality.areEqual(orderBy, other.orderBy)) return false;
        if (!Equality.areEqual(sellerKind, other.sellerKind)) return false;
        if (!Equality.areEqual(variant, other.variant)) return false;
        if (!Equality.areEqual(withRatings, other.withRatings)) return false;
        // This is the last field. It is also the last one folded into hashCode.
        if (!Equality.areEqual(withSourceName, other.withSourceName)) return false;
        // Reached only when every one of the fields has matched.
        return true;
    }

    /**
     * Builds the hash by folding each field into a running value with multiplier 31, in the same
     * order as equals. The int arithmetic wraps silently on overflow, and hashing tolerates that.
     */
    @Override public final int hashCode() {
        // area is dereferenced directly, so it must never be null. The constructor always sets it
        // to EmptyInput.INSTANCE. Example: if area.hashCode() were 7, h would start at 217.
        int h = area.hashCode() * 31;
        // Each step hands combineHash the field, the running hash and the same multiplier, 31.
        // Swapping two of these lines changes the resulting hash but leaves equals untouched. Any
        // order is therefore valid, as long as it stays fixed while hashes are being stored.
        h = Helpers.combineHash(availableForOnlineSales, h, 31);
        h = Helpers.combineHash(bodyTypes, h, 31);
        h = Helpers.combineHash(brand, h, 31);
        h = Helpers.combineHash(brandsModels, h, 31);
        h = Helpers.combineHash(carModel, h, 31);
        h = Helpers.combineHash(closeToPostcode, h, 31);
        h = Helpers.combineHash(colors, h, 31);
        h = Helpers.combineHash(distanceInMeters, h, 31);
        h = Helpers.combineHash(doors, h, 31);
        h = Helpers.combineHash(doorsIn, h, 31);
        h = Helpers.combineHash(environmentalSticker, h, 31);
        h = Helpers.combineHash(equipmentVariant, h, 31);
        h = Helpers.combineHash(euroEmissionClass, h, 31);
        h = Helpers.combineHash(featured, h, 31);
        h = Helpers.combineHash(fromOutgoingClicksSubscriptionId, h, 31);
        h = Helpers.combineHash(fuelTypes, h, 31);
        h = Helpers.combineHash(hasAbs, h, 31);
        h = Helpers.combineHash(hasAircondition, h, 31);
        h = Helpers.combineHash(hasAlarm, h, 31);
        h = Helpers.combineHash(hasAlloy, h, 31);
        h = Helpers.combineHash(hasAntiSpin, h, 31);
        h = Helpers.combineHash(hasAutoGear, h, 31);
        h = Helpers.combineHash(hasBluetooth, h, 31);
        h = Helpers.combineHash(hasCentLock, h, 31);
        h = Helpers.combineHash(hasClimateControl, h, 31);
        h = Helpers.combineHash(hasComputer, h, 31);
        h = Helpers.combineHash(hasCurveLight, h, 31);
        h = Helpers.combineHash(hasElMirrors, h, 31);
        h = Helpers.combineHash(hasElSeats, h, 31);
        h = Helpers.combineHash(hasElWindows, h, 31);
        h = Helpers.combineHash(hasEsp, h, 31);
        h = Helpers.combineHash(hasFullLeather, h, 31);
        h = Helpers.combineHash(hasGlassRoof, h, 31);
        h = Helpers.combineHash(hasGps, h, 31);
        h = Helpers.combineHash(hasHeadupDisplay, h, 31);
        h = Helpers.combineHash(hasIsofix, h, 31);
        h = Helpers.combineHash(hasLaneWarning, h, 31);
        h = Helpers.combineHash(hasMultiSteeringwheel, h, 31);
        h = Helpers.combineHash(hasOriginalNationality, h, 31);
        h = Helpers.combineHash(hasParking, h, 31);
        h = Helpers.combineHash(hasPilot, h, 31);
        h = Helpers.combineHash(hasRainSensor, h, 31);
        h = Helpers.combineHash(hasRoofMolding, h, 31);
        h = Helpers.combineHash(hasSeatHeat, h, 31);
        h = Helpers.combineHash(hasServo, h, 31);
        h = Helpers.combineHash(hasSportPackage, h, 31);
        h = Helpers.combineHash(hasSportSeats, h, 31);
        h = Helpers.combineHash(hasStopAndGo, h, 31);
        h = Helpers.combineHash(hasSunroof, h, 31);
        h = Helpers.combineHash(hasTax, h, 31);
        h = Helpers.combineHash(hasTowBar, h, 31);
        h = Helpers.combineHash(hasXenon, h, 31);
        h = Helpers.combineHash(hasFourWheelDrive, h, 31);
        h = Helpers.combineHash(inRegions, h, 31);
        h = Helpers.combineHash(isDemoCar, h, 31);
        h = Helpers.combineHash(isLeasing, h, 31);
        h = Helpers.combineHash(isMot, h, 31);
        h = Helpers.combineHash(isNew, h, 31);
        h = Helpers.combineHash(isOneOwner, h, 31);
        h = Helpers.combineHash(isServiceOk, h, 31);
        h = Helpers.combineHash(isUsed, h, 31);
        h = Helpers.combineHash(isVatDeductible, h, 31);
        h = Helpers.combineHash(isZeroMileageUsedCar, h, 31);
        h = Helpers.combineHash(maxDaysOnSale, h, 31);
        h = Helpers.combineHash(maxFuelEconomy, h, 31);
        h = Helpers.combineHash(maxHp, h, 31);
        h = Helpers.combineHash(maxKm, h, 31);
        h = Helpers.combineHash(maxPrice, h, 31);
        h = Helpers.combineHash(maxYear, h, 31);
        h = Helpers.combineHash(minHp, h, 31);
        h = Helpers.combineHash(minKm, h, 31);
        h = Helpers.combineHash(minPrice, h, 31);
        h = Helpers.combineHash(minYear, h, 31);
        h = Helpers.combineHash(notCvr, h, 31);
        h = Helpers.combineHash(notDamaged, h, 31);
        h = Helpers.combineHash(notLeasing, h, 31);
        h = Helpers.combineHash(notYellowPlates, h, 31);
        h = Helpers.combineHash(orderBy, h, 31);
        h = Helpers.combineHash(sellerKind, h, 31);
        h = Helpers.combineHash(variant, h, 31);
        h = Helpers.combineHash(withRatings, h, 31);
        // withSourceName is added last with no further multiply. Like area, it is dereferenced
        // directly and must not be null. The constructor always sets it to EmptyInput.INSTANCE.
        return withSourceName.hashCode() + h;
    }

    /**
     * Prints every field as name=value, in declaration order, wrapped in CarSearchInput(...).
     */
    @Override public final String toString() {
        // One label differs from its field name: hasFourWheelDrive is printed as has_4wd. Text
        // searches over this output must use that label. All other labels match their field names
        // exactly.
        return "CarSearchInput(" +
                "area=" + area +
                ", availableForOnlineSales=" + availableForOnlineSales +
                ", bodyTypes=" + bodyTypes +
                ", brand=" + brand +
                ", brandsModels=" + brandsModels +
                ", carModel=" + carModel +
                ", closeToPostcode=" + closeToPostcode +
                ", colors=" + colors +
                ", distanceInMeters=" + distanceInMeters +
                ", doors=" + doors +
                ", doorsIn=" + doorsIn +
                ", environmentalSticker=" + environmentalSticker +
                ", equipmentVariant=" + equipmentVariant +
                ", euroEmissionClass=" + euroEmissionClass +
                ", featured=" + featured +
                ", fromOutgoingClicksSubscriptionId=" + fromOutgoingClicksSubscriptionId +
                ", fuelTypes=" + fuelTypes +
                ", hasAbs=" + hasAbs +
                ", hasAircondition=" + hasAircondition +
                ", hasAlarm=" + hasAlarm +
                ", hasAlloy=" + hasAlloy +
                ", hasAntiSpin=" + hasAntiSpin +
                ", hasAutoGear=" + hasAutoGear +
                ", hasBluetooth=" + hasBluetooth +
                ", hasCentLock=" + hasCentLock +
                ", hasClimateControl=" + hasClimateControl +
                ", hasComputer=" + hasComputer +
                ", hasCurveLight=" + hasCurveLight +
                ", hasElMirrors=" + hasElMirrors +
                ", hasElSeats=" + hasElSeats +
                ", hasElWindows=" + hasElWindows +
                ", hasEsp=" + hasEsp +
                ", hasFullLeather=" + hasFullLeather +
                ", hasGlassRoof=" + hasGlassRoof +
                ", hasGps=" + hasGps +
                ", hasHeadupDisplay=" + hasHeadupDisplay +
                ", hasIsofix=" + hasIsofix +
                ", hasLaneWarning=" + hasLaneWarning +
                ", hasMultiSteeringwheel=" + hasMultiSteeringwheel +
                ", hasOriginalNationality=" + hasOriginalNationality +
                ", hasParking=" + hasParking +
                ", hasPilot=" + hasPilot +
                ", hasRainSensor=" + hasRainSensor +
                ", hasRoofMolding=" + hasRoofMolding +
                ", hasSeatHeat=" + hasSeatHeat +
                ", hasServo=" + hasServo +
                ", hasSportPackage=" + hasSportPackage +
                ", hasSportSeats=" + hasSportSeats +
                ", hasStopAndGo=" + hasStopAndGo +
                ", hasSunroof=" + hasSunroof +
                ", hasTax=" + hasTax +
                ", hasTowBar=" + hasTowBar +
                ", hasXenon=" + hasXenon +
                ", has_4wd=" + hasFourWheelDrive +
                ", inRegions=" + inRegions +
                ", isDemoCar=" + isDemoCar +
                ", isLeasing=" + isLeasing +
                ", isMot=" + isMot +
                ", isNew=" + isNew +
                ", isOneOwner=" + isOneOwner +
                ", isServiceOk=" + isServiceOk +
                ", isUsed=" + isUsed +
                ", isVatDeductible=" + isVatDeductible +
                ", isZeroMileageUsedCar=" + isZeroMileageUsedCar +
                ", maxDaysOnSale=" + maxDaysOnSale +
                ", maxFuelEconomy=" + maxFuelEconomy +
                ", maxHp=" + maxHp +
                ", maxKm=" + maxKm +
                ", maxPrice=" + maxPrice +
                ", maxYear=" + maxYear +
                ", minHp=" + minHp +
                ", minKm=" + minKm +
                ", minPrice=" + minPrice +
                ", minYear=" + minYear +
                ", notCvr=" + notCvr +
                ", notDamaged=" + notDamaged +
                ", notLeasing=" + notLeasing +
                ", notYellowPlates=" + notYellowPlates +
                ", orderBy=" + orderBy +
                ", sellerKind=" + sellerKind +
                ", variant=" + variant +
                ", withRatings=" + withRatings +
                ", withSourceName=" + withSourceName +
                ")";
    }
}
