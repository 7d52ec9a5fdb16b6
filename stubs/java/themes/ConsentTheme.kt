// Stand-in for the consent SDK's banner theme (Usercentrics is not served by Maven Central).
package themes

class ConsentTheme(@JvmField val colors: Map<String, Int>)
