package constants;

/**
 * Names of the DOM events sent to the page; toString gives the exact name dispatched.
 */
public enum EventConstants {

    /*Entry Points */
    ON_BACKPRESSED("onBackPressed");

    /*Here declare your event here above*/


    private final String mEventName;

    EventConstants(String mEventName) {
        this.mEventName = mEventName;
    }


    @Override
    public String toString() {
        return mEventName;
    }

}
