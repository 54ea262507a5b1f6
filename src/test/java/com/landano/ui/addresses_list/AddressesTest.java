/*
 * Drives the address screens of a freshly signed-in account with Robolectric and checks both what
 * the screens show and what Screens.call reports as saved afterwards. Helpers read a
 * RecyclerView's laid-out rows by their title text, find one row by title, read a
 * TextInputLayout's error and press a form's save menu item. The flow test builds on itself: two
 * addresses are added, one is deleted, then the explore search runs. The form tests check
 * validation messages one field at a time and that nothing was saved, and a last test feeds
 * AddressesKeyValueProcessor JSON directly.
 */
package com.landano.ui.addresses_list;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.landano.R;
import com.landano.Screens;
import com.landano.ui.add_off_campus_address.AddOffCampusAddressActivity;
import com.landano.ui.add_on_campus_address.AddOnCampusAddressActivity;
import com.landano.ui.explore.ExploreActivity;

import org.json.JSONException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import landano.api.Handler;
import landano.api.model.Address;
import landano.api.processors.AddressesKeyValueProcessor;
import standin.StandinApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The user's delivery addresses: listing, adding on and off campus, deleting, and the explore search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class AddressesTest {

    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    private static int accounts;
    /** The signed-in user's addresses as the stand-in holds them. */
    private static List<Address> serverAddresses() {
        // Asks the ADDRESSES handler through Screens.call and takes the list under the same key,
        // bypassing the screens so assertions see the saved state.
        return Screens.call(Handler.ADDRESSES, null).item(Handler.ADDRESSES);
    }

    /** The rows a list shows, laid out first. */
    private static List<String> rows(Activity screen, int recyclerId) {
        // Only children the RecyclerView has attached count, so rows outside the layout are
        // missing; each row must hold a TextView with id title.
        RecyclerView recycler = screen.findViewById(recyclerId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // String.valueOf turns a null text into the string null rather than throwing.
            rows.add(String.valueOf(((TextView) recycler.getChildAt(i).findViewById(R.id.title)).getText()));
        }
        return rows;
    }

    private static View row(Activity screen, int recyclerId, String title) {
        // The index among attached children is the same index getChildAt uses below, so the
        // returned view is the row whose title matched.
        int index = rows(screen, recyclerId).indexOf(title);
        // The failure message lists the titles that were shown, which tells a missing row from a
        // misspelt title.
        assertTrue(title + " in " + rows(screen, recyclerId), index >= 0);
        return ((RecyclerView) screen.findViewById(recyclerId)).getChildAt(index);
    }

    private static String error(Activity screen, int inputLayoutId) {
        CharSequence error = ((TextInputLayout) screen.findViewById(inputLayoutId)).getError();
        // Null when the layout shows no error, so a field that passed validation compares equal to
        // null.
        return error == null ? null : error.toString();
    }

    private static Activity submit(Activity screen) throws InterruptedException {
        // Every form here saves through the action_add_address menu item, not a button.
        shadowOf(screen).clickMenuItem(R.id.action_add_address);
        return Screens.settle(screen);
    }

    /** Saves a suggested street address through the off-campus form the addresses screen opens. */
    private static void addOffCampusAddress(Activity addresses) throws InterruptedException {
        addresses.findViewById(R.id.add_off_campus_address).performClick();
        // settle returns the activity the click started, which must be the off-campus form.
        Activity offCampus = Screens.settle(addresses);
        assertEquals(AddOffCampusAddressActivity.class, offCampus.getClass());
        // A partial street is typed and idling lets the suggestions load; a full suggestion must
        // then be picked, since typed text alone is refused by the form.
        Screens.type(offCampus, R.id.address_input_layout, "77 Massachusetts");
        Screens.idle();
        row(offCampus, R.id.address_autocomplete, "77 Massachusetts Avenue").performClick();
        Screens.type(offCampus, R.id.phone_input_layout, "6175550123");
        submit(offCampus);
        // A finishing form means the save went through; a refusal leaves it open with an error.
        assertTrue(offCampus.isFinishing());
    }

    /** The signed-in user saves 77 Massachusetts Avenue, Cambridge, through the app's screens. */
    public static void addOffCampusAddress() throws InterruptedException {
        // Opens a new addresses screen on each call, so code outside this class can add this
        // address once signed in.
        addOffCampusAddress(addressesScreen());
    }

    private static Activity addressesScreen() throws InterruptedException {
        // setup() takes the activity through create, start and resume before settle waits on its
        // first load.
        return Screens.settle(Robolectric.buildActivity(AddressesActivity.class,
                AddressesActivity.intent(RuntimeEnvironment.getApplication())).setup().get());
    }

    @Test
    public void userAddsAddressesOnAndOffCampusDeletesOneAndSearches() throws Exception {
        // A new account has no addresses, so the empty view must be visible.
        Screens.signInNewAccount();
        Activity addresses = addressesScreen();
        assertEquals(View.VISIBLE, addresses.findViewById(R.id.empty).getVisibility());

        // On campus: the campus, one of its buildings, the room and phone.
        addresses.findViewById(R.id.add_on_campus_address).performClick();
        Activity onCampus = Screens.settle(addresses);
        assertEquals(AddOnCampusAddressActivity.class, onCampus.getClass());
        // The campus list fills from the typed prefix; after the campus is picked, idling again
        // lets its buildings load before one is chosen.
        Screens.type(onCampus, R.id.campus_input_layout, "North");
        Screens.idle();
        row(onCampus, R.id.campus_autocomplete, "Northfield University").performClick();
        Screens.idle();
        row(onCampus, R.id.building_autocomplete, "Adams Hall").performClick();
        Screens.type(onCampus, R.id.room_input_layout, "214");
        Screens.type(onCampus, R.id.phone_input_layout, "6175550123");
        Screens.type(onCampus, R.id.label_input_layout, "Dorm");
        submit(onCampus);
        assertTrue(onCampus.isFinishing());
        // RESULT_OK is what the addresses screen gets back for a saved address.
        assertEquals(Activity.RESULT_OK, shadowOf(onCampus).getResultCode());

        // Off campus: a suggested street address.
        addOffCampusAddress(addresses);

        // Saved order follows the order of adding: index 0 is the on-campus Dorm, index 1 the
        // street address.
        List<Address> saved = serverAddresses();
        assertEquals(2, saved.size());
        assertEquals("Dorm", saved.get(0).label());
        // The on-campus address is formatted starting with its building and room, and only that
        // start is checked.
        assertTrue(saved.get(0).formattedAddress(), saved.get(0).formattedAddress().startsWith("Adams Hall, room 214"));
        assertEquals("77 Massachusetts Avenue, Cambridge, MA 02139, USA", saved.get(1).formattedAddress());

        // The list as the user opens it again; a long press deletes after the confirmation.
        addresses = addressesScreen();
        assertEquals(2, rows(addresses, R.id.recycler).size());
        // The long press opens a confirmation; only its positive button deletes, and the count
        // then drops both on screen and in the saved list.
        row(addresses, R.id.recycler, "Dorm").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle(addresses);
        assertEquals(1, rows(addresses, R.id.recycler).size());
        assertEquals(1, serverAddresses().size());

        // Explore: the search finds the saved address and known places.
        Activity explore = Screens.settle(Robolectric.buildActivity(ExploreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExploreActivity.class)).setup().get());
        ((TextView) explore.findViewById(R.id.search)).setText("Massachusetts");
        Screens.idle();
        // The results are checked only for being shown and non-empty, not for which entries
        // appear.
        assertEquals(View.VISIBLE, explore.findViewById(R.id.results).getVisibility());
        assertTrue(rows(explore, R.id.results).toString(), rows(explore, R.id.results).size() > 0);
    }

    @Test
    public void offCampusFormRefusesAMissingAddressOrPhone() throws Exception {
        Screens.signInNewAccount();
        Activity offCampus = Screens.settle(Robolectric.buildActivity(AddOffCampusAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddOffCampusAddressActivity.class)).setup().get());
        // The expected error is read from resources, so the test follows the app's wording.
        String selectAddress = offCampus.getString(R.string.add_off_campus_address_error_select_address);

        // The full text is typed but no suggestion is picked, and that alone is refused.
        Screens.type(offCampus, R.id.address_input_layout, "77 Massachusetts Avenue");
        submit(offCampus);
        assertEquals(selectAddress, error(offCampus, R.id.address_input_layout));

        Screens.idle();
        row(offCampus, R.id.address_autocomplete, "77 Massachusetts Avenue").performClick();
        // Once an address is picked, the phone is checked next: empty gives the required error, a
        // three-digit number the invalid-phone error.
        Screens.type(offCampus, R.id.phone_input_layout, "");
        submit(offCampus);
        assertEquals(offCampus.getString(R.string.error_field_required), error(offCampus, R.id.phone_input_layout));
        Screens.type(offCampus, R.id.phone_input_layout, "617");
        submit(offCampus);
        assertEquals(offCampus.getString(R.string.error_invalid_phone), error(offCampus, R.id.phone_input_layout));
        // None of the refused submits saved anything.
        assertTrue(serverAddresses().isEmpty());
    }

    @Test
    public void onCampusFormNeedsCampusBuildingRoomAndPhone() throws Exception {
        Screens.signInNewAccount();
        Activity onCampus = Screens.settle(Robolectric.buildActivity(AddOnCampusAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddOnCampusAddressActivity.class)).setup().get());

        // Errors appear one step at a time: with nothing chosen only the campus is flagged, and
        // the building is flagged only once a campus is picked.
        submit(onCampus);
        assertEquals(onCampus.getString(R.string.add_address_error_select_campus),
                error(onCampus, R.id.campus_input_layout));
        Screens.type(onCampus, R.id.campus_input_layout, "North");
        Screens.idle();
        row(onCampus, R.id.campus_autocomplete, "Northfield University").performClick();
        Screens.idle();
        submit(onCampus);
        assertEquals(onCampus.getString(R.string.add_address_error_select_location),
                error(onCampus, R.id.building_input_layout));
        row(onCampus, R.id.building_autocomplete, "Baker House").performClick();
        // Room was never typed and phone is emptied, so one submit flags both fields at once.
        Screens.type(onCampus, R.id.phone_input_layout, "");
        submit(onCampus);
        assertEquals(onCampus.getString(R.string.error_field_required), error(onCampus, R.id.room_input_layout));
        assertEquals(onCampus.getString(R.string.error_field_required), error(onCampus, R.id.phone_input_layout));
        assertTrue(serverAddresses().isEmpty());
    }

    @Test
    public void addressesProcessorReadsOptionalFieldsAndRefusesMalformedEntries() throws Exception {
        AddressesKeyValueProcessor processor = new AddressesKeyValueProcessor();
        // The JSON is an object keyed by address id; the result keeps the keys in the order they
        // appear, so 7 comes before 3.
        List<Address> addresses = processor.process("{\"7\": {\"latitude\": 1.5, \"longitude\": -2.5,"
                + " \"display_name\": \"12 Elm Street, Northfield\", \"display_short\": \"12 Elm Street\","
                + " \"is_default\": true}, \"3\": {\"latitude\": 0, \"longitude\": 0, \"display_name\": \"A\","
                + " \"display_short\": \"a\", \"is_default\": false, \"description\": \"Home\", \"phone\": \"555\"}}");

        assertEquals(2, addresses.size());
        assertEquals(7L, addresses.get(0).id());
        // label comes from description and phone from phone; both are optional and read as null
        // when absent.
        assertNull(addresses.get(0).label());
        assertNull(addresses.get(0).phone());
        assertTrue(addresses.get(0).isDefault());
        assertEquals(-2.5, addresses.get(0).location().longitude(), 0);
        assertEquals("Home", addresses.get(1).label());
        assertEquals("555", addresses.get(1).phone());
        // An empty object yields an empty list, not an error.
        assertTrue(processor.process("{}").isEmpty());
        for (String malformed : new String[]{
                "{\"home\": {\"latitude\": 0, \"longitude\": 0, \"display_name\": \"A\", \"display_short\": \"a\","
                        + " \"is_default\": false}}",
                "{\"1\": {\"latitude\": 0, \"longitude\": 0, \"display_short\": \"a\", \"is_default\": false}}"}) {
            try {
                processor.process(malformed);
                fail("accepted " + malformed);
            } catch (RuntimeException | JSONException expected) {
                // a key that is not an id, or a missing required field
            }
        }
    }
}
