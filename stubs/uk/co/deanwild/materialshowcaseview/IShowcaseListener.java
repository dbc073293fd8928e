/* Stand-in for MaterialShowcaseView (not served): see README, Stand-ins. */
package uk.co.deanwild.materialshowcaseview;

/**
 * Stand-in for MaterialShowcaseView's IShowcaseListener.
 */
public interface IShowcaseListener {
    void onShowcaseDisplayed(MaterialShowcaseView showcaseView);

    void onShowcaseDismissed(MaterialShowcaseView showcaseView);
}
