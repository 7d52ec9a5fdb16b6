package app.consent.geo

import com.usercentrics.sdk.v2.ruleset.data.GeoRule
import com.usercentrics.sdk.v2.ruleset.data.SessionGeoRule
import errors.SdkException
import geolocation.LocationService
import ruleset.RuleSetRepository

class SessionGeoRuleResolver(
    val ruleSetRepository: RuleSetRepository,
    val locationService: LocationService,
) {

    @Throws(SdkException::class)
    suspend fun resolveSessionGeoRule(sessionId: String): SessionGeoRule {
        // When nothing is stored yet, the ruleset load is told a fresh location fetch is under
        // way.
        val locationFetchInProgress = !locationService.hasStoredLocation()
        val (ruleSet, userLocation) = ruleSetRepository.loadRuleSet(sessionId, locationFetchInProgress)
        // an empty location falls back to the stored one, if there is any
        val location =
            if (userLocation.a()) {
                // With no stored location to fall back to, an empty result cannot be recovered, so
                // resolution fails.
                if (locationFetchInProgress) {
                    throw SdkException("Unable to find user current location.", null)
                } else {
                    locationService.storedLocation
                }
            } else {
                userLocation
            }

        var geoRule: GeoRule? = null
        var subdivisionMatchGeoRule: GeoRule? = null

        // Finding best matching GeoRule for given user location
        for (currentGeoRule in ruleSet.a) {
            // the first match on this code ends the search
            if (currentGeoRule.b.contains(location.b)) {
                geoRule = currentGeoRule
                break
            }
            if (currentGeoRule.b.contains(location.a)) {
                subdivisionMatchGeoRule = currentGeoRule
            }
        }

        // A match on b wins over any earlier or later match on a; among a-matches, the last one in
        // the list is kept.
        geoRule = geoRule ?: subdivisionMatchGeoRule

        // Only the first two values of the Triple are taken; the location element is ignored here.
        val (ruleId, isFallbackUsed) =
            if (geoRule == null) {
                // no rule matched, so the default rule is used
                Triple(ruleSet.b.a, ruleSet.b.b, location)
            } else {
                Triple(geoRule.a, false, location)
            }

        // ids of the default rule and of every rule in the set
        val usedRuleIds = hashSetOf(ruleSet.b.a)
        // Being a hash set, a rule id shared by the default rule and a listed rule appears once.
        for (rule in ruleSet.a) {
            usedRuleIds.add(rule.a)
        }

        return SessionGeoRule(ruleId, isFallbackUsed, location, usedRuleIds)
    }
}
