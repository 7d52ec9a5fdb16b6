// Stand-in for the consent SDK's legal-basis texts (Usercentrics is not served by Maven Central).
package com.usercentrics.sdk.v2.translation.data

class LegalBasisLocalization(@JvmField val data: Map<String, String>)
