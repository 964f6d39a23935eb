/*
 * Keeps a process-wide table that maps the English names of upgrade items to Android string
 * resource ids, built once when the singleton is first requested. getInstance hands out that one
 * instance, and getTranslation is the lookup entry point for callers passing a name. The map is
 * filled entirely in the private constructor, and no method here changes it afterwards.
 */
package com.torrifen.app;

import java.util.HashMap;

public class LocalStringController {
    /**
     * Keys are exact, case-sensitive item names, so any difference in spelling, spacing or
     * capitals gives no match; values are R.string ids.
     */
    private final HashMap<String, Integer> localValues = new HashMap<>();

    /**
     * The instance comes from the nested Loader holder, so it is created on the first call to this
     * method, and JVM class initialisation makes that creation happen once even with concurrent
     * callers.
     */
    public static LocalStringController getInstance() {
        return Loader.instance;
    }

    /**
     * Private so the single Loader instance is the only one; each put adds a distinct key, and a
     * repeated key would silently replace the earlier id because HashMap keeps the last value.
     */
    private LocalStringController() {
        localValues.put("All Night Dancing", R.string.upgrade_item_all_night_dancing);
        localValues.put("Safety Deposit Box", R.string.upgrade_item_safety_deposit_box);
        localValues.put("Outdoor Area", R.string.upgrade_item_outdoor_area);
        localValues.put("Rest Area", R.string.upgrade_item_rest_area);
        localValues.put("Deli", R.string.upgrade_item_deli);
        localValues.put("Banana Boating", R.string.upgrade_item_banana_boating);
        localValues.put("Bar", R.string.upgrade_item_bar);
        localValues.put("Ice Cream Shop", R.string.upgrade_item_ice_cream_shop);
        localValues.put("Chef's Table", R.string.upgrade_item_chefs_table);
        localValues.put("Takeaway Service", R.string.upgrade_item_takeaway_service);
        localValues.put("Cloakroom", R.string.upgrade_item_cloakroom);
        localValues.put("Information Headset", R.string.upgrade_item_information_headset);
        localValues.put("Karaoke", R.string.upgrade_item_karaoke);
        localValues.put("Wine Tasting", R.string.upgrade_item_wine_tasting);
        localValues.put("Pub Quiz", R.string.upgrade_item_pub_quiz);
        localValues.put("WiFi", R.string.upgrade_item_wifi);
        localValues.put("Fetes", R.string.upgrade_item_fetes);
        localValues.put("VIP Area", R.string.upgrade_item_vip_area);
        localValues.put("Live Music", R.string.upgrade_item_live_music);
        localValues.put("Restaurant", R.string.upgrade_item_restaurant);
        localValues.put("Laundry Service", R.string.upgrade_item_laundry_service);
        localValues.put("Car Hire", R.string.upgrade_item_car_hire);
        localValues.put("Concerts", R.string.upgrade_item_concerts);
        localValues.put("Food Court", R.string.upgrade_item_food_court);
        localValues.put("Mail Order Service", R.string.upgrade_item_mail_order_service);
        localValues.put("Carry to Car Service", R.string.upgrade_item_carry_to_car_service);
        localValues.put("Customer Parking", R.string.upgrade_item_customer_parking);
        // Keys keep the display spelling, such as the hyphen in e-Commerce, while the resource
        // name drops it; only the key has to match incoming names.
        localValues.put("e-Commerce", R.string.upgrade_item_ecommerce);
        localValues.put("Gift Wrapping", R.string.upgrade_item_gift_wrapping);
        localValues.put("Personal Shopping", R.string.upgrade_item_personal_shopping);
        localValues.put("Beauty Treatments", R.string.upgrade_item_beauty_treatments);
        localValues.put("Yoga Classes", R.string.upgrade_item_yoga_classes);
        // Key and resource name differ in capitals here; lookup only ever compares keys, so the
        // form of the id's name does not affect matching.
        localValues.put("Personal Training", R.string.upgrade_item_personal_tTraining);
        localValues.put("Spinning Classes", R.string.upgrade_item_spinning_classes);
        localValues.put("Health Club", R.string.upgrade_item_health_club);
        localValues.put("Health Products", R.string.upgrade_item_health_products);
        localValues.put("International Foods", R.string.upgrade_item_international_foods);
        localValues.put("Food Tastings", R.string.upgrade_item_food_tastings);
        localValues.put("Cookery Lessons", R.string.upgrade_item_cookery_lessons);
        localValues.put("Car Wash", R.string.upgrade_item_car_wash);
        localValues.put("Service Station", R.string.upgrade_item_service_station);
        localValues.put("CCTV", R.string.upgrade_item_cctv);
        localValues.put("Theatre Productions", R.string.upgrade_item_theatre_productions);
        localValues.put("Swimming Pool", R.string.upgrade_item_swimming_pool);
        localValues.put("Sun Loungers", R.string.upgrade_item_sun_loungers);
        localValues.put("Charity Evenings", R.string.upgrade_item_charity_evenings);
        localValues.put("Staff Gym", R.string.upgrade_item_staff_gym);
        localValues.put("Snorkling", R.string.upgrade_item_snorkling);
        localValues.put("Seminars", R.string.upgrade_item_seminars);
        localValues.put("Rapid Response Unit", R.string.upgrade_item_rapid_response_unit);
        localValues.put("Premiere", R.string.upgrade_item_premiere);
        localValues.put("Park Bench", R.string.upgrade_item_park_bench);
        localValues.put("Open Days", R.string.upgrade_item_open_days);
        localValues.put("Landscape Gardening", R.string.upgrade_item_landscape_gardening);
        localValues.put("Hiking Trail", R.string.upgrade_item_hiking_trail);
        localValues.put("Helipad", R.string.upgrade_item_helipad);
        localValues.put("Guided Tours", R.string.upgrade_item_guided_tours);
        localValues.put("First Class Area", R.string.upgrade_item_first_class_area);
        localValues.put("Equipment Rental", R.string.upgrade_item_equipment_rental);
        localValues.put("Duty Free", R.string.upgrade_item_duty_free);
        localValues.put("Dry Cleaning", R.string.upgrade_item_dry_cleaning);
        localValues.put("Cruise", R.string.upgrade_item_cruise);
        localValues.put("Corporate Box", R.string.upgrade_item_corporate_box);
        localValues.put("Gluten Free", R.string.upgrade_item_gluten_free);
        localValues.put("Casino", R.string.upgrade_item_casino);
        localValues.put("Private Banking", R.string.upgrade_item_private_banking);
        localValues.put("Concierge", R.string.upgrade_item_concierge);
        localValues.put("Disabled Access", R.string.upgrade_item_disabled_access);
        localValues.put("Cupcakes", R.string.upgrade_item_cupcakes);
    }

    /**
     * Returns the argument as given and does not consult localValues, so for example "Bar" comes
     * back as "Bar" and null comes back as null.
     */
    public String getTranslation(String name) {
        return name;
    }

    /**
     * Holder class whose static field is initialised only when Loader is first touched, which
     * getInstance does; it is package-private, so only this package can reach it.
     */
    static class Loader {
        private static final LocalStringController instance = new LocalStringController();

        /**
         * Private constructor: Loader is never instantiated and only carries the static field.
         */
        private Loader() {}
    }
}
