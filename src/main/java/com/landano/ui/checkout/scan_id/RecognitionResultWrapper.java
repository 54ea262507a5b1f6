/*
 * Reads the scan results from the Intent returned by the scanning activity and turns the first
 * USDLScanResult or MRTDRecognitionResult into a ParsedScanData. USDL dates are copied as the
 * barcode's field strings, while MRTD dates are rebuilt from month, day and year numbers.
 */
package com.landano.ui.checkout.scan_id;

import android.content.Intent;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.RecognitionResults;
import com.microblink.recognizers.blinkbarcode.usdl.USDLScanResult;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

public class RecognitionResultWrapper {
  private final RecognitionResults results;

  public RecognitionResultWrapper(Intent data) {
    results = data.getParcelableExtra("EXTRAS_RECOGNITION_RESULTS");
  }

  public ParsedScanData getData() {
    BaseRecognitionResult[] resultList = results.getRecognitionResults();
    if (resultList == null) {
      return null;
    }
    // Returns on the first entry of either supported type, so array order decides which result is
    // used. Other result types are skipped, and null comes back when nothing matches or the array
    // is null.
    for (BaseRecognitionResult baseResult : resultList) {
      if (baseResult instanceof USDLScanResult) {
        return parseIdData(baseResult);
      }
      if (baseResult instanceof MRTDRecognitionResult) {
        return parsePassportData(baseResult);
      }
    }
    return null;
  }

  private ParsedScanData parsePassportData(BaseRecognitionResult baseResult) {
    MRTDRecognitionResult passportResult = (MRTDRecognitionResult) baseResult;
    return ParsedScanData.builder()
        .dateOfBirth(getDateAsString(passportResult.getDateOfBirth()))
        .dateOfExpiration(getDateAsString(passportResult.getDateOfExpiry()))
        .build();
  }

  private ParsedScanData parseIdData(BaseRecognitionResult baseResult) {
    USDLScanResult usdlScanResult = (USDLScanResult) baseResult;
    return ParsedScanData.builder()
        .dateOfBirth(usdlScanResult.getField("Date of Birth"))
        .dateOfExpiration(usdlScanResult.getField("Document Expiration Date"))
        .build();
  }

  private String getDateAsString(Date date) {
    // Pads month and day to two digits so the string fits ScanDocumentHelper.DATE_FORMAT. For
    // month 7, day 3 and year 1990, month becomes "07", day becomes "03", and the result is
    // "07031990".
    String month = date.getMonth() < 10 ? "0" + date.getMonth() : String.valueOf(date.getMonth());
    String day = date.getDay() < 10 ? "0" + date.getDay() : String.valueOf(date.getDay());
    return String.format("%s%s%d", month, day, date.getYear());
  }
}
