package lib.visanet.com.pe.visanetlib.util;

public class VisaNetLog {

    private static final String TAG = "VisaNet";

    // Logging is disabled: both methods are no-ops
    public static void log(Object object){
    }

    public static void logError(Object object){
    }

}
