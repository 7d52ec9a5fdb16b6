/*
 * Groups static helpers for Android views and Compose: theme colour lookup, colour maths, tinting
 * of a text field's end icon, an activity overlay, URL opening, a dealer dialog's content, media
 * type parsing, image header probing and Graph API response parsing. Nearly all of it sits in the
 * companion of an otherwise abstract class and is called without an instance. inflateOverlay and
 * removeOverlay share the companion flag overlayInflated, so the overlay is inflated once until
 * removeOverlay clears the flag. For network results, parseResponses turns one HTTP body into a
 * JSON array and hands each entry to parseSingleResponse, which may also change the SDK's current
 * access token. Private top-level helpers at the end reach non-public library constructors and
 * static fields by reflection for the media type, text-style and error code.
 */
package app.util5

import androidx.compose.ui.text.TextStyle
import androidx.fragment.app.FragmentActivity as E_2
import com.facebook.GraphRequest as D_2
import com.facebook.GraphRequestBatch as F_2
import com.facebook.GraphResponse as G_2
import com.facebook.LoggingBehavior as I_2
import com.facebook.FacebookException as o_2
import com.facebook.FacebookRequestError as s_2
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.provider.Browser
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldero.lib.AppDelegate
import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as qp
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import androidx.core.graphics.drawable.DrawableCompat
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.AbstractList
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.HashSet
import java.util.Locale
import okhttp3.MediaType
import logging.AppLogger
import com.facebook.internal.Utility as L_2
import search.FendaTo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import app.highlights.ui.DisplayUtils
import ui.theme.ThemeColors
import ui.theme.TextStyles.labelMedium as BodyTextStyle
import ui.theme.TextStyles.captionBold as TitleTextStyle
import androidx.transition.TransitionValues
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.transition.Transition
import androidx.webkit.internal.ConditionallySupportedFeature
import androidx.webkit.internal.WebViewFeatureInternal
import android.animation.AnimatorListenerAdapter
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.internal.Logger
import com.google.android.material.progressindicator.DeterminateDrawable
import com.google.android.material.resources.MaterialAttributes
import java.util.regex.Pattern
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner

/**
 * Subclasses only supply a float getter and setter on a DeterminateDrawable; every other member is
 * in the companion and needs no instance.
 */
abstract class UiUtils
{
  abstract fun setValue(target: DeterminateDrawable<*>, value: Float)

  abstract fun getValue(target: DeterminateDrawable<*>): Float

  companion object
  {
    // One flag for the whole process, not one per activity: once set, inflateOverlay does nothing
    // in any activity until removeOverlay clears it.
    var overlayInflated = false

    var hostContext: Any? = null

    // A theme without the attribute is an error here rather than a fallback; callerClass is used
    // only to name the requester in that error.
    fun resolveThemeColor(themeAttrId: Int, context: Context, callerClass: String): Int
    {
      val typedValue: TypedValue = MaterialAttributes.resolveTypedValueOrThrow(context, themeAttrId, callerClass)
      val resId = typedValue.resourceId
      return if (resId != 0)
      {
        ContextCompat.getColor(context, resId) // attribute points to a color resource
      }
      else
      {
        typedValue.data // attribute holds the color value itself
      }
    }

    // defaultColor is used only when the attribute can't be resolved; a resolved attribute whose
    // value is colour 0 comes back as 0, because the Elvis falls back only on null.
    fun resolveThemeColorOrDefault(context: Context, themeAttrId: Int, defaultColor: Int): Int
    {
      val typedValue: TypedValue? = MaterialAttributes.resolve(context, themeAttrId)
      val color: Int? = if (typedValue != null)
      {
        val resId = typedValue.resourceId
        if (resId != 0) ContextCompat.getColor(context, resId) else typedValue.data
      }
      else
      {
        null
      }
      return color ?: defaultColor
    }

    // Same lookup as resolveThemeColor, but the context comes from the view and the view's
    // canonical class name goes into the error for a missing attribute.
    fun getViewThemeColor(view: View, themeAttrId: Int): Int
    {
      val context = view.context
      val typedValue = MaterialAttributes.resolveTypedValueOrThrow(view.context, themeAttrId, view.javaClass.canonicalName)
      val resId = typedValue.resourceId
      return if (resId != 0)
      {
        ContextCompat.getColor(context, resId) // attribute points to a color resource
      }
      else
      {
        typedValue.data // attribute holds the color value itself
      }
    }

    // Luminance above 0.5 counts as light: white has luminance 1.0 and is light, while mid grey
    // 0xFF808080 has about 0.216 and is not.
    fun isColorLight(color: Int): Boolean
    {
      // Fully transparent counts as not light whatever calculateLuminance returns.
      return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5
    }

    // Each listed character, space and % included, becomes % plus its code in upper-case hex;
    // every other character, non-ASCII too, is copied unchanged. All listed codes are 0x20 or
    // higher, so each escape has exactly two digits, e.g. "a b&c" becomes "a%20b%26c".
    fun urlEncode(value: String): String
    {
      val sb = StringBuilder()
      for (i in value.indices)
      {
        val ch = value.get(i)
        if ("!#\$&'\"()*+,/:;=?@[]{}% ".contains(ch))
        {
          val hex = ch.code.toString(16)
          sb.append(("%" + hex).uppercase(Locale.ROOT))
        }
        else
        {
          sb.append(ch)
        }
      }
      return sb.toString()
    }

    // Reads the click listener already set on the button, so call it after setOnClickListener. The
    // long-click listener is not attached here; only whether it is null matters. With only a
    // long-click listener the button is focusable and long-clickable but not clickable.
    fun setupButtonInteraction(
      button: CheckableImageButton,
      onLongClickListener: View.OnLongClickListener?,
    )
    {
      val hasClickListener = button.hasOnClickListeners()
      val hasLongClickListener = onLongClickListener != null
      val interactiveInputLayout = hasClickListener || hasLongClickListener
      button.isFocusable = interactiveInputLayout
      button.isClickable = hasClickListener
      button.isPressable = hasClickListener
      button.isLongClickable = hasLongClickListener
      button.setImportantForAccessibility(if (interactiveInputLayout) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO)
    }

    // Function to tint the drawable based on input field state
    fun tintEndIcon(inputLayout: TextInputLayout, button: CheckableImageButton, colorStateList: ColorStateList?)
    {
      // Does nothing unless the button has a drawable and the colour list is non-null and
      // stateful; in every other case the icon keeps its current tint.
      val drawable = button.drawable
      if (button.drawable != null)
      {
        if (colorStateList != null)
        { // Check for null
          if (colorStateList.isStateful)
          {
            val inputLayoutState = inputLayout.drawableState
            val buttonState = button.drawableState
            // The state used to pick the colour is the layout's states followed by the button's,
            // so a state on either view selects it; e.g. layout [focused] and button [pressed]
            // give [focused, pressed].
            val stateSize = inputLayoutState.size + buttonState.size
            val newDrawableState = Arrays.copyOf(inputLayoutState, stateSize)
            System.arraycopy(buttonState, 0, newDrawableState, inputLayoutState.size, buttonState.size)
            @ColorInt val tintColor = colorStateList.getColorForState(newDrawableState, colorStateList.defaultColor)
            // The tint is set on a mutated wrapper, so it is not shared with other drawables built
            // from the same resource.
            val tintedDrawable = DrawableCompat.wrap(drawable).mutate()
            DrawableCompat.setTintList(tintedDrawable, ColorStateList.valueOf(tintColor))
            button.setImageDrawable(tintedDrawable)
          }
        }
      }
    }

    // Unlike tintEndIcon, a non-stateful or null list is passed to the drawable as it is, and a
    // non-null mode also sets the tint mode.
    fun applyEndIconTint(
      inputLayout: TextInputLayout,
      button: CheckableImageButton,
      colorStateList: ColorStateList?,
      mode: PorterDuff.Mode?,
    )
    {
      var drawable = button.drawable
      if (drawable != null)
      {
        drawable = DrawableCompat.wrap(drawable).mutate()
        if (colorStateList != null && colorStateList.isStateful)
        {
          val inputLayoutState = inputLayout.drawableState
          val buttonState = button.drawableState
          val stateSize = inputLayoutState.size + buttonState.size
          val newDrawableState = Arrays.copyOf(inputLayoutState, stateSize)
          System.arraycopy(buttonState, 0, newDrawableState, inputLayoutState.size, buttonState.size)
          // A stateful list collapses to the single colour for the current combined state, so the
          // icon does not follow later state changes until this runs again.
          @ColorInt val tintColor = colorStateList.getColorForState(newDrawableState, colorStateList.defaultColor)
          DrawableCompat.setTintList(drawable, ColorStateList.valueOf(tintColor))
        }
        else
        {
          DrawableCompat.setTintList(drawable, colorStateList)
        }
        if (mode != null)
        {
          DrawableCompat.setTintMode(drawable, mode)
        }
      }
      // Wrapping may give back a new object; the image is set again only when the drawable differs
      // from the one the button already holds.
      if (button.drawable != drawable)
      {
        button.setImageDrawable(drawable)
      }
    }

    // The overlay's own alpha is scaled by alpha and the result is drawn over color. For example,
    // black 0xFF000000 at 0.5 gets alpha 128, and over opaque white it gives 0xFF7F7F7F.
    fun applyAlphaOverlay(color: Int, alpha: Float, overlayColor: Int): Int
    {
      val alpha1 = Math.round(Color.alpha(overlayColor) * alpha)
      val overlayColorWithAlpha = ColorUtils.setAlphaComponent(overlayColor, alpha1)
      return ColorUtils.compositeColors(overlayColorWithAlpha, color)
    }

    // A null activity or a flag that is already set does nothing. The layout is inflated with
    // AppDelegate.appContext rather than the activity and attached to the content frame.
    fun inflateOverlay(activity: E_2?)
    {
      if (activity != null)
      {
        if (!overlayInflated)
        {
          val decorView = activity.findViewById<FrameLayout>(android.R.id.content)
          View.inflate(AppDelegate.appContext, 2131492924, decorView)
          overlayInflated = true
        }
      }
    }

    @JvmStatic
    fun removeOverlay(activity: Activity?)
    {
      if (activity != null)
      {
        val decorView = activity.findViewById<FrameLayout>(android.R.id.content)
        // removeView acts only when the view found by id is a direct child of the content frame,
        // but the flag is cleared either way, so the next inflateOverlay inflates again.
        decorView?.removeView(activity.findViewById<View>(2131296384))
        overlayInflated = false
      }
    }

    // Scales the existing alpha rather than replacing it, in integer maths: alpha 200 with
    // alphaToAdd 128 gives 25600 / 255 = 100, and alphaToAdd 255 keeps the alpha as it is.
    fun withAlpha(
      color: Int,
      alphaToAdd: Int,
    ): Int
    {
      val currentAlpha = Color.alpha(color)
      val resultantAlpha = currentAlpha * alphaToAdd / 255
      val alphaColor = ColorUtils.setAlphaComponent(color, resultantAlpha)
      return alphaColor
    }

    // Null, the application context or any other context that is not itself an Activity counts as
    // destroyed, as does an activity that is still finishing.
    @JvmStatic
    fun isActivityDestroyed(context: Context?): Boolean
    {
      val activity = context as? Activity
      return activity == null || activity.isFinishing || activity.isDestroyed
    }

    fun openUrlInBrowser(context: Context, url: String)
    {
      try
      {
        url.isBlank()
        val trimmedUrl = url.trim()
        // URLs without a scheme are opened over https
        val uri = if (!trimmedUrl.contains("://")) Uri.parse("https://$trimmedUrl") else Uri.parse(trimmedUrl)
        // Any failure, such as no app able to view the URI, is logged and never thrown. Sending
        // the package name as the application id lets the browser reuse one window for this app.
        context.startActivity(
          Intent(Intent.ACTION_VIEW, uri)
            .putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
        )
      }
      catch (t: Throwable)
      {
        AppLogger.logError("Error when opening URL<$url>", t)
      }
    }

    fun styleListingBadge(context: E_2, listing: FendaTo, textView: TextView)
    {
      // highlighted alone chooses the background, text colour and icon; the icon appears only when
      // the listing has a badge that is not hidden, while background and colour are set in both
      // cases.
      val drawable = when (listing.highlighted)
      {
        true ->
        {
          textView.setBackgroundResource(2131230898)
          textView.setTextColor(Color.WHITE)
          ResourcesCompat.getDrawable(context.resources, 2131231340, null)
        }
        false ->
        {
          textView.setBackgroundResource(2131230905)
          textView.setTextColor(Color.parseColor("#02234C"))
          ResourcesCompat.getDrawable(context.resources, 2131231341, null)
        }
      }
      if (listing.hasBadge() && !listing.isBadgeHidden())
      {
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
      }
      else
      {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
      }
    }

    @Composable
    fun showVerifiedDealerDialog(
      title: String,
      content: String,
      buttonText: String,
      onDismiss: () -> Unit,
    )
    {
      // Only lays out the content, a card with its top corners rounded; the caller hosts it and
      // decides what onDismiss does. Padding comes before background, so the white card is drawn
      // inside the 24 dp inset.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(24.dp)
          .background(ComposeColor.White, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)),
        horizontalAlignment = Alignment.Start,
      ) {
        // Drag handle
        Box(
          modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .width(40.dp)
            .height(4.dp)
            .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f), CircleShape),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Icon(
            painter = painterResource(id = 2131231359),
            contentDescription = "Verified Dealer Icon",
            modifier = Modifier.size(24.dp),
            tint = AccentColor,
          )
          Spacer(modifier = Modifier.width(8.dp))
          Text(
            text = title,
            color = PrimaryTextColor,
            style = TitleTextStyle,
          )
        }
        Spacer(Modifier.height(12.dp))
        Text(
          text = content,
          modifier = Modifier.padding(horizontal = 8.dp),
          color = PrimaryTextColor,
          textAlign = TextAlign.Start,
          style = BodyTextStyle,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Button(
          onClick = { onDismiss() },
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .height(48.dp),
          shape = RoundedCornerShape(12.dp),
          colors = ButtonDefaults.buttonColors(containerColor = AccentColor),
        ) {
          Text(text = buttonText)
        }
      }
    }

    @JvmStatic
    @Composable
    fun showCarSearchHighlights(
      viewModel: CarSearchHighlightsViewModel,
      onAction: (Any?) -> Unit,
    )
    {
      // Passes both arguments unchanged to the private CarSearchHighlightsScreen.
      CarSearchHighlightsScreen(viewModel, onAction)
    }

    fun formatDuration(duration: Long /* nanoseconds */): String
    {
      // Rounds to the nearest second, millisecond or microsecond and pads to a fixed width.
      val strDuration =
        when {
          // Negative values subtract the half unit and positive values add it, so rounding goes
          // away from zero on both sides. For example, 1,234,567 ns becomes "1 ms" and then "  1
          // ms", and 999,499 ns becomes "999 µs".
          duration <= -999500000 -> "%s s ".format((duration - 500000000) / 1000000000)
          duration <= -999500 -> "%s ms".format((duration - 500000) / 1000000)
          duration <= 0 -> "%s \u00b5s".format((duration - 500) / 1000)
          duration < 999500 -> "%s \u00b5s".format((duration + 500) / 1000)
          // 999,500 ns already falls in the ms band, because adding 500 would round it up to 1000
          // µs; the seconds label has a trailing space so it is as wide as "ms" and "µs".
          duration < 999500000 -> "%s ms".format((duration + 500000) / 1000000)
          else -> "%s s ".format((duration + 500000000) / 1000000000)
        }

      return "%6s".format(strDuration)
    }

    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
    fun cachedTextStyle(
      cached: MinLinesConstrainer?,
      layoutDirection: LayoutDirection,
      textStyle: TextStyle,
      density: Density,
      fontFamilyResolver: FontFamily.Resolver,
    ): MinLinesConstrainer
    {
      // If the inputs haven't changed, then neither has the result (so just return it).
      if (cached != null &&
        layoutDirection === cached.layoutDirection &&
        textStyle == cached.inputTextStyle &&
        density.density == cached.density.density &&
        fontFamilyResolver === cached.fontFamilyResolver
      )
      {
        return cached
      }
      // Otherwise, if the globally cached result is still correct, use it.
      lastConstrainer?.let {
        // Layout direction and font resolver are compared by identity, the style by equality, and
        // density on its density value alone.
        if (layoutDirection === it.layoutDirection &&
          textStyle == it.inputTextStyle &&
          density.density == it.density.density &&
          fontFamilyResolver === it.fontFamilyResolver
        )
        {
          return it
        }
      }
      // On a miss the style's defaults are resolved for the layout direction before the
      // constrainer is built.
      val useTextStyle = resolveDefaults(textStyle, layoutDirection)
      // A fresh Density holds only the density and font scale, so the stored constrainer keeps no
      // reference to the caller's Density object.
      val contentDensity = Density(density.density, density.fontScale)
      // The new constrainer replaces the single static entry read through lastConstrainer, which
      // every caller in the process shares.
      lastConstrainer =
        newMinLinesConstrainer(
          layoutDirection,
          useTextStyle,
          contentDensity,
          fontFamilyResolver,
        )
      return lastConstrainer!!
    }

    // Throws IllegalArgumentException when the value does not start with a type/subtype, or when
    // any later segment from the current offset fails the parameter pattern. Parameters are
    // collected as alternating name and value strings.
    fun toMediaType(value: String): MediaType
    {
      val typeSubtype = MediaType.c.matcher(value)
      require(typeSubtype.lookingAt()) { "No subtype found for: \"$value\"" }
      // Type and subtype must be present; only their lowercasing is performed here.
      typeSubtype.group(1).lowercase(Locale.US)
      typeSubtype.group(2).lowercase(Locale.US)

      val parameterNamesAndValues = ArrayList<String?>()
      val parameter = MediaType.d.matcher(value)
      var offset = typeSubtype.end()
      while (offset < value.length)
      {
        parameter.region(offset, value.length)
        require(parameter.lookingAt()) {
          "Parameter is not formatted correctly: \"${value.substring(offset)}\" for: \"$value\""
        }

        val name = parameter.group(1)
        // A match with no name group adds nothing; only the offset moves past it.
        if (name == null)
        {
          offset = parameter.end()
          continue
        }

        val token = parameter.group(2)
        val parameterValue = when
        {
          token == null -> parameter.group(3) // unquoted value
          token.startsWith("'") && token.endsWith("'") && token.length > 2 -> token.substring(1, token.length - 1)
          else -> token
        }

        // Names and values are added in pairs, so the list always has even length; duplicate names
        // are all kept.
        parameterNamesAndValues.add(name)
        parameterNamesAndValues.add(parameterValue)
        offset = parameter.end()
      }

      return MediaType(value, parameterNamesAndValues.toTypedArray())
    }

    // Only the IllegalArgumentException raised by the require checks becomes null; any other
    // exception, including one from reflection, still propagates.
    fun toMediaTypeOrNull(value: String): MediaType?
    {
      return try
      {
        toMediaType(value)
      }
      catch (e: IllegalArgumentException)
      {
        null
      }
    }

    // 4 and every other unlisted value fall through to CENTER, and MATRIX is never returned; e.g.
    // 7 gives CENTER.
    fun toScaleType(value: Int): ImageView.ScaleType
    {
      return when (value)
      {
        0 -> ImageView.ScaleType.FIT_XY
        1 -> ImageView.ScaleType.FIT_START
        2 -> ImageView.ScaleType.FIT_CENTER
        3 -> ImageView.ScaleType.FIT_END
        5 -> ImageView.ScaleType.CENTER_CROP
        6 -> ImageView.ScaleType.CENTER_INSIDE
        else -> ImageView.ScaleType.CENTER
      }
    }

    fun isFeatureAvailable(value: String): Boolean
    {
      // A fresh set of every enum value is built on each call, so each query scans the whole
      // feature list, comparing names with case-sensitive equals.
      val features: Collection<ConditionallySupportedFeature> = Collections.unmodifiableSet(WebViewFeatureInternal.values().toSet())
      val matchingFeatures = HashSet<ConditionallySupportedFeature>()
      for (feature in features)
      {
        if ((feature as WebViewFeatureInternal).publicFeatureName.equals(value))
        {
          matchingFeatures.add(feature)
        }
      }
      // An unknown name throws instead of returning false. The feature is available if any
      // matching entry is supported by the framework or by the WebView.
      if (matchingFeatures.isEmpty())
      {
        throw RuntimeException("Unknown feature $value")
      }
      for (feature in matchingFeatures)
      {
        val webFeature = feature as WebViewFeatureInternal
        if (webFeature.isSupportedByFramework() || webFeature.isSupportedByWebView())
        {
          return true
        }
      }
      return false
    }

    // The block runs lazily: it advances only when hasNext or next is called and pauses at each
    // yield.
    fun <T> createIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T>
    {
      return iterator(block)
    }

    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    fun logFineWithTag(
      logResult: Task,
      queue: TaskQueue,
      interactionSourceId: String?,
    )
    {
      // Logs at FINE: the queue name, the id left-justified to 22 characters, then the task name;
      // a null id prints as "null" padded the same way.
      TaskRunner.logger.fine(queue.name + " " + String.format("%-22s", interactionSourceId) + ": " + logResult.name)
    }

    // Asks each parser in list order and stops at the first result other than -1. A null stream,
    // an empty list or no parser that knows gives -1. A stream without mark support is wrapped in
    // a buffered stream drawn from arrayPool. The caller's stream is not closed here.
    fun getImageOrientation(
      arrayPool: qp,
      nonNullStream: InputStream?,
      parser: ArrayList<ImageHeaderParser>,
    ): Int
    {
      if (nonNullStream == null)
      {
        return -1
      }

      var nonCloseableStream: InputStream = nonNullStream
      if (!nonCloseableStream.markSupported())
      {
        nonCloseableStream = RecyclableBufferedInputStream(nonCloseableStream, arrayPool)
      }

      // 5 MB read limit so every parser can rewind to the start
      nonCloseableStream.mark(5242880)
      var result = -1
      for (orientationParser in parser)
      {
        try
        {
          result = orientationParser.getOrientation(nonCloseableStream, arrayPool) // -1 means the parser could not tell
        }
        finally
        {
          // The reset in finally rewinds the stream even when a parser throws, but that exception
          // still leaves the loop and reaches the caller.
          nonCloseableStream.reset()
        }

        if (result != -1)
        {
          break
        }
      }
      return result
    }

    // Same mark, try and reset scheme as getImageOrientation, with UNKNOWN in place of -1 as the
    // "could not tell" result.
    fun getImageType(
      arrayPool: qp,
      nonNullStream: InputStream?,
      parsers: ArrayList<ImageHeaderParser>,
    ): ImageType
    {
      if (nonNullStream == null)
      {
        return ImageType.UNKNOWN
      }

      var nonCloseableStream: InputStream = nonNullStream
      if (!nonCloseableStream.markSupported())
      {
        nonCloseableStream = RecyclableBufferedInputStream(nonCloseableStream, arrayPool)
      }

      // 5 MB read limit so every parser can rewind to the start
      nonCloseableStream.mark(5242880)
      var result = ImageType.UNKNOWN
      for (orientationParser in parsers)
      {
        try
        {
          result = orientationParser.getType(nonCloseableStream)
        }
        finally
        {
          nonCloseableStream.reset()
        }
        if (result != ImageType.UNKNOWN)
        {
          break
        }
      }
      return result
    }
  }
}

fun createTranslationAnimator(
  sceneRoot: View,
  endValues: TransitionValues,
  viewPosX: Int,
  viewPosY: Int,
  startX: Float,
  startY: Float,
  endX: Float,
  endY: Float,
  interpolator: TimeInterpolator?,
  transition: Transition,
): ObjectAnimator?
{
  // The view's translation at call time becomes the terminal value given to the listener along
  // with the view in the hierarchy.
  val terminalX = sceneRoot.getTranslationX()
  val terminalY = sceneRoot.getTranslationY()
  // Position stored on the view by an interrupted transition, if any
  val position = endValues.view.getTag(2131297373) as IntArray?
  var startX = startX
  var startY = startY
  if (position != null)
  {
    // Resumes from the tagged position instead of startX and startY: with tag [100, 50], view
    // position (80, 40) and terminal (0, 0), the start becomes (20, 10).
    startX = position[0] - viewPosX + terminalX
    startY = position[1] - viewPosY + terminalY
  }
  sceneRoot.translationX = startX
  sceneRoot.translationY = startY
  // The start translation is applied before this check, so when start equals end the view is
  // already in place and null tells the caller there is nothing to animate.
  if (startX == endX && startY == endY)
  {
    return null
  }
  val transX =
    PropertyValuesHolder.ofFloat(
      View.TRANSLATION_X,
      startX,
      endX,
    )
  val transY =
    PropertyValuesHolder.ofFloat(
      View.TRANSLATION_Y,
      startY,
      endY,
    )
  val anim =
    ObjectAnimator.ofPropertyValuesHolder(
      sceneRoot,
      transX,
      transY,
    )
  val listener =
    TransitionPositionListener(
      sceneRoot,
      endValues.view,
      terminalX,
      terminalY,
    )
  // The same listener is registered on both the transition and the animator so it receives
  // callbacks from each; it is created reflectively as an AnimatorListenerAdapter, hence the cast.
  transition.addListener(listener as Transition.TransitionListener)
  anim.addListener(listener)
  anim.interpolator = interpolator
  return anim
}

fun createErrorResponses(
  requests: AbstractList<D_2>,
  connection: HttpURLConnection?,
  exception: o_2?,
): ArrayList<G_2>
{
  // Every request gets its own response and its own new error, built from the same connection and
  // exception, in the order of requests.
  val result = requests.map {
    G_2(
      it,
      connection,
      s_2(
        connection, exception,
      ),
    )
  }

  return ArrayList(result)
}

fun parseResponses(
  stream: InputStream?,
  connection: HttpURLConnection?,
  requests: F_2,
): ArrayList<G_2>
{
  // The whole body is read into one string and parsed as a single JSON value before any
  // per-request work starts.
  val responseString = L_2.readStreamToString(stream)

  Logger.log(
    I_2.INCLUDE_RAW_RESPONSES,
    "Response",
    "Response (raw)\n  Size: %d\n  Response:\n%s\n",
    responseString.length,
    responseString,
  )

  val resultObject: Any = JSONTokener(responseString).nextValue()
  val numRequests = requests.size
  val results = ArrayList<G_2>(numRequests)
  var result: Any = resultObject

  // A single request gets its body wrapped as [{"body": parsed, "code": HTTP status}], so the loop
  // below handles one shape; e.g. status 200 with {"id":"1"} becomes
  // [{"body":{"id":"1"},"code":200}].
  if (numRequests == 1)
  {
    val request = requests.get(0)
    try
    {
      // A single request gets an unwrapped body, so wrap it like a batch entry
      val resultObjectString = JSONObject()
      resultObjectString.put("body", resultObject)
      val connectionResultCode = connection!!.getResponseCode()
      resultObjectString.put("code", connectionResultCode)

      val jsonArray = JSONArray()
      jsonArray.put(resultObjectString)
      result = jsonArray
    }
    catch (e: JSONException)
    {
      // When wrapping fails, an error response is added for the request and result stays
      // unwrapped, so the count check below still runs on the raw value.
      results.add(
        G_2(
          request,
          connection,
          s_2(
            connection, e,
          ),
        ),
      )
    }
    catch (e: IOException)
    {
      results.add(
        G_2(
          request,
          connection,
          s_2(
            connection, e,
          ),
        ),
      )
    }
  }

  // The value must be an array with exactly one entry per request, or the whole call throws; e.g.
  // three requests and two entries throw, and zero requests need an empty array.
  if (result !is JSONArray || result.length() != numRequests)
  {
    throw o_2("Unexpected number of results")
  }
  val jsonArray = result

  val numResults = jsonArray.length()

  // Entry i belongs to request i, and the whole parsed payload goes along as the original result.
  // A JSON or SDK error in one entry becomes that request's error response, and the loop moves on
  // to the next entry.
  for (requestId in 0 until numResults)
  {
    val request = requests.get(requestId)
    try
    {
      val obj = jsonArray.get(requestId)
      val parsed =
        parseSingleResponse(
          request,
          connection,
          obj,
          resultObject,
        )
      results.add(parsed)
    }
    catch (e: JSONException)
    {
      results.add(
        G_2(
          request,
          connection,
          s_2(
            connection, e,
          ),
        ),
      )
    }
    catch (e: o_2)
    {
      results.add(
        G_2(
          request,
          connection,
          s_2(
            connection, e,
          ),
        ),
      )
    }
  }
  Logger.log(
    I_2.REQUESTS,
    "Response",
    "Response\n  Id: %s\n  Size: %d\n  Responses:\n%s\n",
    requests.id,
    responseString.length,
    results,
  )

  return results
}

/**
 * An entry must be a JSONObject or JSONObject.NULL; anything else throws. An error comes only from
 * entries that have a "code" field, read either from the body's nested "error" object or from
 * top-level error_code, error_msg and error_reason fields.
 */
fun parseSingleResponse(
  request: D_2,
  connection: HttpURLConnection?,
  obj: Any?,
  originalResult: Any?,
): G_2
{
  var obj = obj
  var graphObject: Any?
  if (obj is JSONObject)
  {
    val jsonObject = obj

    var error: s_2? = null
    try
    {
      if (jsonObject.has("code"))
      {
        val responseCode = jsonObject.getInt("code")
        // The body may be stored as a string; L_2 reads it as JSON, and only a JSONObject result
        // is searched for error fields.
        val body = L_2.getStringPropertyAsJSON(jsonObject, "body", "FACEBOOK_NON_JSON_RESULT")
        if (body != null && body is JSONObject)
        {
          var hasError = false
          var errorType: String? = null
          var errorMessage: String? = null
          // -1 marks a code the body did not give; in the top-level field form, user title, user
          // message and transient stay at their defaults.
          var errorCode = -1
          var subErrorCode = -1
          var errorUserMessage: String? = null
          var errorUserTitle: String? = null
          var errorIsTransient = false
          if (body.has("error"))
          {
            // For example, {"error":{"code":190,"error_subcode":463,"message":"m"}} gives
            // errorCode 190, subErrorCode 463 and message "m".
            val innerError = L_2.getStringPropertyAsJSON(body, "error", null) as JSONObject?
            errorType = innerError?.optString("type", null)
            errorMessage = innerError?.optString("message", null)
            errorCode = innerError?.optInt("code", -1) ?: -1
            subErrorCode = innerError?.optInt("error_subcode", -1) ?: -1
            errorUserMessage = innerError?.optString("error_user_msg", null)
            errorUserTitle = innerError?.optString("error_user_title", null)
            errorIsTransient = innerError?.optBoolean("is_transient", false) ?: false
            hasError = true
          }
          else if (body.has("error_code") || body.has("error_msg") || body.has("error_reason"))
          {
            errorType = body.optString("error_reason", null)
            errorMessage = body.optString("error_msg", null)
            errorCode = body.optInt("error_code", -1)
            subErrorCode = body.optInt("error_subcode", -1)
            hasError = true
          }
          if (hasError)
          {
            error =
              s_2(
                responseCode,
                errorCode,
                subErrorCode,
                errorType,
                errorMessage,
                errorUserTitle,
                errorUserMessage,
                originalResult,
                null,
                errorIsTransient,
              )
          }
        }
        // A status outside 200 to 299 with no error fields still becomes an error carrying only
        // the status, e.g. 404 with body {} gives codes -1; status 200 without error fields gives
        // no error.
        if (error == null && (responseCode < 200 || responseCode > 299))
        {
          if (jsonObject.has("body"))
          {
            // The body of a failed response must be a JSON object
            L_2.getStringPropertyAsJSON(jsonObject, "body", "FACEBOOK_NON_JSON_RESULT") as JSONObject?
          }
          error =
            s_2(
              responseCode,
              -1,
              -1,
              null,
              null,
              null,
              null,
              originalResult,
              null,
              false,
            )
        }
      }
    }
    catch (ex: JSONException)
    {
      // Unparseable error details are treated as no error
      error = null
    }
    if (error != null)
    {
      Log.e("W4.G", error.toString())

      // Token handling runs only when the request's token equals the current access token. A
      // subcode other than 493 stores null in its place. Subcode 493 stores a copy of the managed
      // token with two date fields set to now, but only while now is not after the current token's
      // expiry. A null current token skips both branches.
      if (error.errorCode == 190)
      {
        // Despite its name, this is the request's own token; the check below compares it with the
        // SDK's current token.
        val currentAccessToken: AccessToken? = request.accessToken
        if (currentAccessToken != null && currentAccessToken == AccessToken.getCurrentAccessToken())
        {
          val tokenManager = AccessTokenManager.Companion
          if (error.subErrorCode != 493)
          {
            tokenManager.getInstance().currentAccessToken = null
          }
          else if (AccessToken.getCurrentAccessToken()?.let { Date().after(it.expires) } == false)
          {
            val token = tokenManager.getInstance().currentAccessToken
            if (token != null)
            {
              val newAccessToken =
                AccessToken(
                  token.token,
                  token.applicationId,
                  token.userId,
                  token.permissions,
                  token.declinedPermissions,
                  token.expiredPermissions,
                  token.source,
                  Date(),
                  Date(),
                  token.dataAccessExpirationTime,
                  "facebook",
                )
              tokenManager.getInstance().currentAccessToken = newAccessToken
            }
          }
        }
      }

      // An error response returns here, so the body is not read as data.
      return G_2(request, connection, error)
    }

    // A body that reads as an object or array is returned with its text and value; any other
    // result makes obj JSONObject.NULL and falls through to the null response below.
    graphObject = L_2.getStringPropertyAsJSON(jsonObject, "body", "FACEBOOK_NON_JSON_RESULT")
    if (graphObject is JSONObject)
    {
      val jsonObject1 = graphObject
      val toString = jsonObject1.toString()
      return G_2(request, connection, toString, jsonObject1)
    }
    else if (graphObject is JSONArray)
    {
      val originalResult1 = graphObject
      return G_2(
        request,
        connection,
        originalResult1.toString(),
        originalResult1,
      )
    }
    else
    {
      obj = JSONObject.NULL
    }
  }
  // Non-object entries also reach this check, and only JSONObject.NULL passes; e.g. a string entry
  // throws naming class String.
  if (obj !== JSONObject.NULL)
  {
    throw o_2("Got unexpected object type in response, class: " + obj!!.javaClass.getSimpleName())
  }

  // JSONObject.NULL prints as "null", which becomes the raw text of a response with no graph
  // object.
  val _toString = obj.toString()
  return G_2(request, connection, _toString, null as JSONObject?)
}

// The app theme's accent and primary text colours (ui.theme.ThemeColors holds them packed).
private val AccentColor = ComposeColor(ThemeColors.primaryBlue.toULong())
private val PrimaryTextColor = ComposeColor(ThemeColors.textPrimary.toULong())

// The highlights screen is DisplayUtils.highlightsScreen, a decompiled composable that takes its
// composer as an argument.
@Composable
private fun CarSearchHighlightsScreen(viewModel: CarSearchHighlightsViewModel, onAction: (Any?) -> Unit) =
  DisplayUtils.highlightsScreen(viewModel, onAction, currentComposer, 0)

// Library members that are private (or package-private) in the served libraries, reached through
// reflection under the names the merged code uses.
private fun Class<*>.staticField(name: String) = getDeclaredField(name).also { it.isAccessible = true }

// OkHttp's MediaType: its TYPE_SUBTYPE (c) and PARAMETER (d) patterns and its constructor, which
// also takes the type and subtype read again from the value.
private val MediaType.Companion.c: Pattern get() = MediaType::class.java.staticField("TYPE_SUBTYPE").get(null) as Pattern
/**
 * Like c, this getter looks the field up by reflection on every read; each toMediaType call reads
 * d once and c twice, once there and once in MediaType below.
 */
private val MediaType.Companion.d: Pattern get() = MediaType::class.java.staticField("PARAMETER").get(null) as Pattern

/**
 * The lookingAt result is ignored, so the string must already have matched the type/subtype
 * pattern, as toMediaType checks; otherwise reading the groups throws.
 */
private fun MediaType(mediaType: String, parameterNamesAndValues: Array<String?>): MediaType
{
  val typeSubtype = MediaType.c.matcher(mediaType).also { it.lookingAt() }
  return MediaType::class.java
    .getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Array<String>::class.java)
    .also { it.isAccessible = true }
    .newInstance(mediaType, typeSubtype.group(1).lowercase(Locale.US), typeSubtype.group(2).lowercase(Locale.US), parameterNamesAndValues)
}

// Compose's MinLinesConstrainer (internal to Compose): its constructor and its one-entry cache (last).
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
private typealias MinLinesConstrainer = androidx.compose.foundation.text.modifiers.MinLinesConstrainer

/**
 * Each read and write goes by reflection to the static field "last", one value shared by every
 * caller in the process.
 */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
private var lastConstrainer: MinLinesConstrainer?
  get() = MinLinesConstrainer::class.java.staticField("last").get(null) as MinLinesConstrainer?
  set(value) = MinLinesConstrainer::class.java.staticField("last").set(null, value)

/**
 * The constructor is found by exactly these four parameter types; if the library's signature
 * differs, getDeclaredConstructor throws NoSuchMethodException when this is first called.
 */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
private fun newMinLinesConstrainer(
  layoutDirection: LayoutDirection,
  inputTextStyle: TextStyle,
  density: Density,
  fontFamilyResolver: FontFamily.Resolver,
): MinLinesConstrainer =
  MinLinesConstrainer::class.java
    .getDeclaredConstructor(LayoutDirection::class.java, TextStyle::class.java, Density::class.java, FontFamily.Resolver::class.java)
    .also { it.isAccessible = true }
    .newInstance(layoutDirection, inputTextStyle, density, fontFamilyResolver)

// androidx.transition's TranslationAnimationCreator.TransitionPositionListener (package-private).
private fun TransitionPositionListener(movingView: View, viewInHierarchy: View, terminalX: Float, terminalY: Float): AnimatorListenerAdapter =
  Class.forName("androidx.transition.TranslationAnimationCreator\$TransitionPositionListener")
    .getDeclaredConstructor(View::class.java, View::class.java, Float::class.java, Float::class.java)
    .also { it.isAccessible = true }
    .newInstance(movingView, viewInHierarchy, terminalX, terminalY) as AnimatorListenerAdapter

// Facebook's FacebookRequestError full constructor; the request bodies, which the merged code does
// not pass, stay null.
private fun s_2(
  requestStatusCode: Int,
  errorCode: Int,
  subErrorCode: Int,
  errorType: String?,
  errorMessage: String?,
  errorUserTitle: String?,
  errorUserMessage: String?,
  batchRequestResult: Any?,
  connection: HttpURLConnection?,
  errorIsTransient: Boolean,
): s_2 =
  s_2::class.java
    .getDeclaredConstructor(
      Int::class.java, Int::class.java, Int::class.java, String::class.java, String::class.java, String::class.java,
      String::class.java, JSONObject::class.java, JSONObject::class.java, Any::class.java, HttpURLConnection::class.java,
      o_2::class.java, Boolean::class.java,
    )
    .also { it.isAccessible = true }
    .newInstance(
      requestStatusCode, errorCode, subErrorCode, errorType, errorMessage, errorUserTitle, errorUserMessage,
      null, null, batchRequestResult, connection, null, errorIsTransient,
    )
