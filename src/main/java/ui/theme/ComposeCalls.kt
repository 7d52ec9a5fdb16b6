// Java-callable wrapper over TextStyle's constructor, which takes value classes (TextUnit).
@file:JvmName("ComposeCalls")

package ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** fontSize is a packed sp TextUnit (its float value in the low 32 bits); the other fields keep their defaults. */
fun textStyle(fontSize: Long, fontWeight: FontWeight, fontFamily: FontFamily, defaults: Int): TextStyle =
    TextStyle(fontSize = Float.fromBits(fontSize.toInt()).sp, fontWeight = fontWeight, fontFamily = fontFamily)
