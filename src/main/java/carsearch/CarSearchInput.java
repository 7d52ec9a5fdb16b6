/*
 * Holds one car search request as a set of filters, each wrapped in an Apollo Optional so an unset
 * filter stays distinct from one that carries a value. The constructor takes brand and carModel
 * and marks the rest Absent. Because the fields are final and there are no setters, an instance
 * never changes after it is built. equals, hashCode and toString each walk the fields in
 * declaration order. When a filter is added or removed, all three methods and the constructor must
 * be edited together, or equal inputs could hash differently or print incompletely.
 */
package carsearch;

import com.apollographql.apollo3.api.Optional;

import app.carsearch.Helpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final, so the instanceof test in equals cannot be broken by a subclass that adds state. The
 * class has one constructor and no setters, so a different filter combination always means
 * building a new object.
 */
public final class CarSearchInput {
    /**
     * Every filter is a raw Optional, so the compiler does not check what type a Present value
     * holds; that is left to the code that fills and reads these fields. Absent means the filter
     * is not set. The fields are public and read directly, with no getters in between.
     */
    public final Optional area, availableForOnlineSales, bodyTypes, brand, brandsModels,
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
    public CarSearchInput(Optional brand, Optional carModel) {
        // Optional.Absent.INSTANCE is one shared object, so every unset field below points at the
        // same instance. When two inputs are compared, their unset fields therefore match by
        // reference.
        Optional.Absent empty = Optional.Absent.INSTANCE;
        // After this, area is never null. hashCode relies on that when it calls area.hashCode()
        // without a check.
        this.area = empty;
        this.availableForOnlineSales = empty;
        this.bodyTypes = empty;
        // brand is stored exactly as passed, with no null check. A null argument leaves the field
        // null. equals tolerates that through Intrinsics.areEqual, and hashCode hands it to
        // Helpers.hashObject.
        this.brand = brand;
        this.brandsModels = empty;
        // carModel is stored unchecked, like brand. Passing Optional.Absent.INSTANCE here gives an
        // input with no model filter at all.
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
        // withSourceName is assigned last and, like area, is read in hashCode with a direct
        // hashCode() call, so it has to stay non-null.
        this.withSourceName = empty;
    }

    /**
     * Compares every field in declaration order and returns false at the first mismatch, so two
     * inputs are equal only when all filters agree, set or unset. Example: two inputs built with
     * the same brand and carModel values are equal, because all their other fields hold the shared
     * Absent instance. If one has brand Absent and the other has a Present brand, the brand check
     * fails and the remaining fields are never read.
     */
    @Override public final boolean equals(Object o) {
        // The same reference is equal to itself, so the whole field walk is skipped.
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here rather than throwing.
        if (!(o instanceof CarSearchInput)) {
            return false;
        }
        // The cast cannot fail, because the instanceof check above has passed.
        CarSearchInput other = (CarSearchInput) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on its first
        // argument, so a null brand or carModel on either side does not throw.
        if (!Intrinsics.areEqual(area, other.area)) return false;
        if (!Intrinsics.areEqual(availableForOnlineSales, other.availableForOnlineSales)) return false;
        if (!Intrinsics.areEqual(bodyTypes, other.bodyTypes)) return false;
        if (!Intrinsics.areEqual(brand, other.brand)) return false;
        if (!Intrinsics.areEqual(brandsModels, other.brandsModels)) return false;
        if (!Intrinsics.areEqual(carModel, other.carModel)) return false;
        if (!Intrinsics.areEqual(closeToPostcode, other.closeToPostcode)) return false;
        if (!Intrinsics.areEqual(colors, other.colors)) return false;
        if (!Intrinsics.areEqual(distanceInMeters, other.distanceInMeters)) return false;
        if (!Intrinsics.areEqual(doors, other.doors)) return false;
        if (!Intrinsics.areEqual(doorsIn, other.doorsIn)) return false;
        if (!Intrinsics.areEqual(environmentalSticker, other.environmentalSticker)) return false;
        if (!Intrinsics.areEqual(equipmentVariant, other.equipmentVariant)) return false;
        if (!Intrinsics.areEqual(euroEmissionClass, other.euroEmissionClass)) return false;
        if (!Intrinsics.areEqual(featured, other.featured)) return false;
        // Spread over three lines only because of its length; it acts like the one-line checks
        // around it.
        if (!Intrinsics.areEqual(fromOutgoingClicksSubscriptionId, other.fromOutgoingClicksSubscriptionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(fuelTypes, other.fuelTypes)) return false;
        if (!Intrinsics.areEqual(hasAbs, other.hasAbs)) return false;
        if (!Intrinsics.areEqual(hasAircondition, other.hasAircondition)) return false;
        if (!Intrinsics.areEqual(hasAlarm, other.hasAlarm)) return false;
        if (!Intrinsics.areEqual(hasAlloy, other.hasAlloy)) return false;
        if (!Intrinsics.areEqual(hasAntiSpin, other.hasAntiSpin)) return false;
        if (!Intrinsics.areEqual(hasAutoGear, other.hasAutoGear)) return false;
        if (!Intrinsics.areEqual(hasBluetooth, other.hasBluetooth)) return false;
        if (!Intrinsics.areEqual(hasCentLock, other.hasCentLock)) return false;
        if (!Intrinsics.areEqual(hasClimateControl, other.hasClimateControl)) return false;
        if (!Intrinsics.areEqual(hasComputer, other.hasComputer)) return false;
        if (!Intrinsics.areEqual(hasCurveLight, other.hasCurveLight)) return false;
        if (!Intrinsics.areEqual(hasElMirrors, other.hasElMirrors)) return false;
        if (!Intrinsics.areEqual(hasElSeats, other.hasElSeats)) return false;
        if (!Intrinsics.areEqual(hasElWindows, other.hasElWindows)) return false;
        if (!Intrinsics.areEqual(hasEsp, other.hasEsp)) return false;
        if (!Intrinsics.areEqual(hasFullLeather, other.hasFullLeather)) return false;
        if (!Intrinsics.areEqual(hasGlassRoof, other.hasGlassRoof)) return false;
        if (!Intrinsics.areEqual(hasGps, other.hasGps)) return false;
        if (!Intrinsics.areEqual(hasHeadupDisplay, other.hasHeadupDisplay)) return false;
        if (!Intrinsics.areEqual(hasIsofix, other.hasIsofix)) return false;
        if (!Intrinsics.areEqual(hasLaneWarning, other.hasLaneWarning)) return false;
        if (!Intrinsics.areEqual(hasMultiSteeringwheel, other.hasMultiSteeringwheel)) return false;
        if (!Intrinsics.areEqual(hasOriginalNationality, other.hasOriginalNationality)) return false;
        if (!Intrinsics.areEqual(hasParking, other.hasParking)) return false;
        if (!Intrinsics.areEqual(hasPilot, other.hasPilot)) return false;
        if (!Intrinsics.areEqual(hasRainSensor, other.hasRainSensor)) return false;
        if (!Intrinsics.areEqual(hasRoofMolding, other.hasRoofMolding)) return false;
        if (!Intrinsics.areEqual(hasSeatHeat, other.hasSeatHeat)) return false;
        if (!Intrinsics.areEqual(hasServo, other.hasServo)) return false;
        if (!Intrinsics.areEqual(hasSportPackage, other.hasSportPackage)) return false;
        if (!Intrinsics.areEqual(hasSportSeats, other.hasSportSeats)) return false;
        if (!Intrinsics.areEqual(hasStopAndGo, other.hasStopAndGo)) return false;
        if (!Intrinsics.areEqual(hasSunroof, other.hasSunroof)) return false;
        if (!Intrinsics.areEqual(hasTax, other.hasTax)) return false;
        if (!Intrinsics.areEqual(hasTowBar, other.hasTowBar)) return false;
        if (!Intrinsics.areEqual(hasXenon, other.hasXenon)) return false;
        // hasFourWheelDrive is compared under its field name, although toString prints it with a
        // different label.
        if (!Intrinsics.areEqual(hasFourWheelDrive, other.hasFourWheelDrive)) return false;
        if (!Intrinsics.areEqual(inRegions, other.inRegions)) return false;
        if (!Intrinsics.areEqual(isDemoCar, other.isDemoCar)) return false;
        if (!Intrinsics.areEqual(isLeasing, other.isLeasing)) return false;
        if (!Intrinsics.areEqual(isMot, other.isMot)) return false;
        if (!Intrinsics.areEqual(isNew, other.isNew)) return false;
        if (!Intrinsics.areEqual(isOneOwner, other.isOneOwner)) return false;
        if (!Intrinsics.areEqual(isServiceOk, other.isServiceOk)) return false;
        if (!Intrinsics.areEqual(isUsed, other.isUsed)) return false;
        if (!Intrinsics.areEqual(isVatDeductible, other.isVatDeductible)) return false;
        if (!Intrinsics.areEqual(isZeroMileageUsedCar, other.isZeroMileageUsedCar)) return false;
        if (!Intrinsics.areEqual(maxDaysOnSale, other.maxDaysOnSale)) return false;
        if (!Intrinsics.areEqual(maxFuelEconomy, other.maxFuelEconomy)) return false;
        if (!Intrinsics.areEqual(maxHp, other.maxHp)) return false;
        if (!Intrinsics.areEqual(maxKm, other.maxKm)) return false;
        if (!Intrinsics.areEqual(maxPrice, other.maxPrice)) return false;
        if (!Intrinsics.areEqual(maxYear, other.maxYear)) return false;
        if (!Intrinsics.areEqual(minHp, other.minHp)) return false;
        if (!Intrinsics.areEqual(minKm, other.minKm)) return false;
        if (!Intrinsics.areEqual(minPrice, other.minPrice)) return false;
        if (!Intrinsics.areEqual(minYear, other.minYear)) return false;
        if (!Intrinsics.areEqual(notCvr, other.notCvr)) return false;
        if (!Intrinsics.areEqual(notDamaged, other.notDamaged)) return false;
        if (!Intrinsics.areEqual(notLeasing, other.notLeasing)) return false;
        if (!Intrinsics.areEqual(notYellowPlates, other.notYellowPlates)) return false;
        if (!Intrinsics.areEqual(orderBy, other.orderBy)) return false;
        if (!Intrinsics.areEqual(sellerKind, other.sellerKind)) return false;
        if (!Intrinsics.areEqual(variant, other.variant)) return false;
        if (!Intrinsics.areEqual(withRatings, other.withRatings)) return false;
        if (!Intrinsics.areEqual(withSourceName, other.withSourceName)) return false;
        // Reaching here means every field matched. hashCode must return the same value for any two
        // inputs that get this far, so a field added to equals must also be fed into hashCode.
        return true;
    }

    /**
     * Threads one running int h through the fields in the same order equals uses. It is seeded
     * from area, then each Helpers.hashObject call takes the next field, the current h and 31 and
     * returns the new h, and finally withSourceName is added. It covers the same fields as equals,
     * which keeps hash-based collections consistent with equality.
     */
    @Override public final int hashCode() {
        // area.hashCode() is called directly rather than through Helpers.hashObject, so it would
        // throw if area were null; the constructor always sets it to Absent. int overflow from the
        // multiply wraps around silently and does not throw.
        int h = area.hashCode() * 31;
        // Each call's result replaces h, so the order of calls feeds into the final value. Keep
        // the calls in step with the field list, and add any new field here as well as in equals.
        h = Helpers.hashObject(availableForOnlineSales, h, 31);
        h = Helpers.hashObject(bodyTypes, h, 31);
        h = Helpers.hashObject(brand, h, 31);
        h = Helpers.hashObject(brandsModels, h, 31);
        h = Helpers.hashObject(carModel, h, 31);
        h = Helpers.hashObject(closeToPostcode, h, 31);
        h = Helpers.hashObject(colors, h, 31);
        h = Helpers.hashObject(distanceInMeters, h, 31);
        h = Helpers.hashObject(doors, h, 31);
        h = Helpers.hashObject(doorsIn, h, 31);
        h = Helpers.hashObject(environmentalSticker, h, 31);
        h = Helpers.hashObject(equipmentVariant, h, 31);
        h = Helpers.hashObject(euroEmissionClass, h, 31);
        h = Helpers.hashObject(featured, h, 31);
        h = Helpers.hashObject(fromOutgoingClicksSubscriptionId, h, 31);
        h = Helpers.hashObject(fuelTypes, h, 31);
        h = Helpers.hashObject(hasAbs, h, 31);
        h = Helpers.hashObject(hasAircondition, h, 31);
        h = Helpers.hashObject(hasAlarm, h, 31);
        h = Helpers.hashObject(hasAlloy, h, 31);
        h = Helpers.hashObject(hasAntiSpin, h, 31);
        h = Helpers.hashObject(hasAutoGear, h, 31);
        h = Helpers.hashObject(hasBluetooth, h, 31);
        h = Helpers.hashObject(hasCentLock, h, 31);
        h = Helpers.hashObject(hasClimateControl, h, 31);
        h = Helpers.hashObject(hasComputer, h, 31);
        h = Helpers.hashObject(hasCurveLight, h, 31);
        h = Helpers.hashObject(hasElMirrors, h, 31);
        h = Helpers.hashObject(hasElSeats, h, 31);
        h = Helpers.hashObject(hasElWindows, h, 31);
        h = Helpers.hashObject(hasEsp, h, 31);
        h = Helpers.hashObject(hasFullLeather, h, 31);
        h = Helpers.hashObject(hasGlassRoof, h, 31);
        h = Helpers.hashObject(hasGps, h, 31);
        h = Helpers.hashObject(hasHeadupDisplay, h, 31);
        h = Helpers.hashObject(hasIsofix, h, 31);
        h = Helpers.hashObject(hasLaneWarning, h, 31);
        h = Helpers.hashObject(hasMultiSteeringwheel, h, 31);
        h = Helpers.hashObject(hasOriginalNationality, h, 31);
        h = Helpers.hashObject(hasParking, h, 31);
        h = Helpers.hashObject(hasPilot, h, 31);
        h = Helpers.hashObject(hasRainSensor, h, 31);
        h = Helpers.hashObject(hasRoofMolding, h, 31);
        h = Helpers.hashObject(hasSeatHeat, h, 31);
        h = Helpers.hashObject(hasServo, h, 31);
        h = Helpers.hashObject(hasSportPackage, h, 31);
        h = Helpers.hashObject(hasSportSeats, h, 31);
        h = Helpers.hashObject(hasStopAndGo, h, 31);
        h = Helpers.hashObject(hasSunroof, h, 31);
        h = Helpers.hashObject(hasTax, h, 31);
        h = Helpers.hashObject(hasTowBar, h, 31);
        h = Helpers.hashObject(hasXenon, h, 31);
        // hasFourWheelDrive sits between hasXenon and inRegions, matching its position in equals
        // and in the field list.
        h = Helpers.hashObject(hasFourWheelDrive, h, 31);
        h = Helpers.hashObject(inRegions, h, 31);
        h = Helpers.hashObject(isDemoCar, h, 31);
        h = Helpers.hashObject(isLeasing, h, 31);
        h = Helpers.hashObject(isMot, h, 31);
        h = Helpers.hashObject(isNew, h, 31);
        h = Helpers.hashObject(isOneOwner, h, 31);
        h = Helpers.hashObject(isServiceOk, h, 31);
        h = Helpers.hashObject(isUsed, h, 31);
        h = Helpers.hashObject(isVatDeductible, h, 31);
        h = Helpers.hashObject(isZeroMileageUsedCar, h, 31);
        h = Helpers.hashObject(maxDaysOnSale, h, 31);
        h = Helpers.hashObject(maxFuelEconomy, h, 31);
        h = Helpers.hashObject(maxHp, h, 31);
        h = Helpers.hashObject(maxKm, h, 31);
        h = Helpers.hashObject(maxPrice, h, 31);
        h = Helpers.hashObject(maxYear, h, 31);
        h = Helpers.hashObject(minHp, h, 31);
        h = Helpers.hashObject(minKm, h, 31);
        h = Helpers.hashObject(minPrice, h, 31);
        h = Helpers.hashObject(minYear, h, 31);
        h = Helpers.hashObject(notCvr, h, 31);
        h = Helpers.hashObject(notDamaged, h, 31);
        h = Helpers.hashObject(notLeasing, h, 31);
        h = Helpers.hashObject(notYellowPlates, h, 31);
        h = Helpers.hashObject(orderBy, h, 31);
        h = Helpers.hashObject(sellerKind, h, 31);
        h = Helpers.hashObject(variant, h, 31);
        h = Helpers.hashObject(withRatings, h, 31);
        // withSourceName is hashed with a direct call and added to h without a further multiply.
        // Like area, it depends on the constructor leaving it as the non-null Absent instance.
        return withSourceName.hashCode() + h;
    }

    /**
     * Builds one line of name=value pairs in declaration order, printing each Optional through its
     * own toString. A null field would print as the text null, because string concatenation
     * converts null rather than throwing. Every label matches its field name except
     * hasFourWheelDrive, which prints as has_4wd.
     */
    @Override public final String toString() {
        // Nothing is skipped: every unset filter still appears with its Absent value, so the text
        // stays long even when only brand and carModel are set.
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
