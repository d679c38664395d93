package lib.visanet.com.pe.visanetlib.presentation.custom;

import java.io.Serializable;

/**
 * Look of the card validation screen chosen by the caller. The screen only logs it, so it holds
 * nothing yet; it travels as an Intent extra.
 */
public class VisaNetViewValidateCustom implements Serializable {
}
