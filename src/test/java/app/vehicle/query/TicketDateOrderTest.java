/*
 * Sorts three ticket lists with the vehicle tab's date comparators, all sharing one dd/MM/yyyy
 * format. Only the leading entries are checked: the parsable dates must come first, newest first.
 * The relative order of text, blank and null dates is left unasserted. CollectionsKt.sortedWith is
 * the Kotlin standard library sort; it returns a new list and leaves the input untouched.
 */
package app.vehicle.query;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import org.junit.Test;
import pe.quavenia.ecar.ui.data.sources.local.models.Papeleta;
import pe.quavenia.ecar.ui.data.sources.local.models.SatLimaPapeletaResponse;
import pe.quavenia.ecar.ui.data.sources.local.models.SutranResponse;

/** The ticket lists of the vehicle tab sort newest first; a bad or missing date sorts last instead of failing. */
public class TicketDateOrderTest {
    /**
     * SimpleDateFormat is not thread-safe; this single instance is shared by the three comparators
     * of the one test, which runs on one thread.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    @Test
    public void ticketsWithBadDatesStillSortNewestFirst() {
        List<SatLimaPapeletaResponse> lima = new ArrayList<>();
        // Two valid dates, one text and one null, with the newest valid date last in the input, so
        // a comparator that kept input order would fail.
        for (String date : Arrays.asList("01/02/2023", "sin fecha", null, "15/06/2024")) {
            SatLimaPapeletaResponse ticket = new SatLimaPapeletaResponse();
            ticket.setFechaInfraccion(date);
            lima.add(ticket);
        }
        List<?> sortedLima = CollectionsKt.sortedWith(lima, new InfraccionDateComparator<>(format));
        assertEquals("15/06/2024", ((SatLimaPapeletaResponse) sortedLima.get(0)).getFechaInfraccion());
        assertEquals("01/02/2023", ((SatLimaPapeletaResponse) sortedLima.get(1)).getFechaInfraccion());

        // The valid dates sit second and fourth in the input, with the newer one fourth.
        List<Papeleta> callao = Arrays.asList(papeleta("--"), papeleta("03/03/2020"), papeleta(null), papeleta("04/03/2021"));
        List<?> sortedCallao = CollectionsKt.sortedWith(callao, new PapeletaDateComparator<>(format));
        assertEquals("04/03/2021", ((Papeleta) sortedCallao.get(0)).getFechaPapeleta());
        assertEquals("03/03/2020", ((Papeleta) sortedCallao.get(1)).getFechaPapeleta());

        // The third constructor argument is the date that getFecha returns; an empty string has to
        // sort after 10/10/2022.
        List<SutranResponse> sutran = Arrays.asList(new SutranResponse(null, null, "", null, null),
                new SutranResponse(null, null, "10/10/2022", null, null));
        List<?> sortedSutran = CollectionsKt.sortedWith(sutran, new SutranDateComparator<>(format));
        assertEquals("10/10/2022", ((SutranResponse) sortedSutran.get(0)).getFecha());
    }

    /**
     * Only the second argument, the ticket date, matters to the comparator; the other fields are 0
     * or null.
     */
    private static Papeleta papeleta(String date) {
        return new Papeleta(0, date, null, null, null, null, null, null, null, null, null);
    }
}
