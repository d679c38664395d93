/*
 * A radio button drawn in the Material components style. Its context is wrapped in a Material
 * theme overlay, and an explicit buttonTint is applied at construction. When
 * useMaterialThemeColors is set and no tint exists at attach time, a four-state tint list built
 * from theme colors is installed and cached.
 */
package ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.centinel.ecar.R;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class MaterialRadioButton extends AppCompatRadioButton
{
	/**
	 * The row order fixes which entry of colorsForStates each state gets, since a ColorStateList
	 * uses the first row that matches.
	 */
	public static final int[][] CHECKED_STATES = {
		{android.R.attr.state_enabled, android.R.attr.state_checked},
		{android.R.attr.state_enabled, -android.R.attr.state_checked},
		{-android.R.attr.state_enabled, android.R.attr.state_checked},
		{-android.R.attr.state_enabled, -android.R.attr.state_checked}
	};
	public ColorStateList materialThemeTintList;
	public boolean useMaterialThemeColors;

	public MaterialRadioButton(Context context, AttributeSet attrs)
	{
		// The overlay must wrap the context before super runs so the view takes its default style
		// from the Material theme.
		super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
		// Rebinds context to the wrapped one so the attributes below resolve against the overlay.
		context = getContext();

		TypedArray a =
			ThemeEnforcement.obtainStyledAttributes(
				context,
				attrs,
				R.styleable.MaterialRadioButton,
				R.attr.radioButtonStyle,
				R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

		// An explicit buttonTint is applied now. useMaterialThemeColors only records the flag; its
		// tint waits for onAttachedToWindow.
		if (a.hasValue(R.styleable.MaterialRadioButton_buttonTint))
		{
			CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context, a, R.styleable.MaterialRadioButton_buttonTint));
		}
		useMaterialThemeColors = a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
		a.recycle();
	}

	private ColorStateList getMaterialThemeColorsTintList()
	{
		// Built once on first use and reused for later calls.
		if (materialThemeTintList == null)
		{
			int[][] checkedStates = CHECKED_STATES;
			int[] colorsForStates = new int[checkedStates.length];
			int baseColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
			int colorControlNormal = MaterialColors.getColor(this, R.attr.colorOnSurface);
			int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);

			// Enabled checked uses the activated color fully opaque; enabled unchecked lays the
			// on-surface color at 0.54 alpha over the surface, and both disabled states use 0.38.
			colorsForStates[0] = MaterialColors.layer(colorSurface, baseColor, 1f);
			colorsForStates[1] = MaterialColors.layer(colorSurface, colorControlNormal, 0.54f);
			colorsForStates[2] = MaterialColors.layer(colorSurface, colorControlNormal, 0.38f);
			colorsForStates[3] = MaterialColors.layer(colorSurface, colorControlNormal, 0.38f);

			materialThemeTintList = new ColorStateList(checkedStates, colorsForStates);
		}
		return materialThemeTintList;
	}

	@Override
	public final void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// A tint that is already set, such as an explicit buttonTint, takes precedence over the
		// theme colors.
		if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null)
		{
			setUseMaterialThemeColors(true);
		}
	}

	public void setUseMaterialThemeColors(boolean useMaterialThemeColors)
	{
		this.useMaterialThemeColors = useMaterialThemeColors;

		if (useMaterialThemeColors)
		{
			CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
		}
		else
		{
			// Passing null removes the button tint.
			CompoundButtonCompat.setButtonTintList(this, null);
		}
	}
}
