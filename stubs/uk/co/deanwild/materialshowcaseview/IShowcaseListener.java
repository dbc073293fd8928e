package uk.co.deanwild.materialshowcaseview;

/**
 * Stand-in for MaterialShowcaseView's IShowcaseListener.
 */
public interface IShowcaseListener {
    void onShowcaseDisplayed(MaterialShowcaseView showcaseView);

    void onShowcaseDismissed(MaterialShowcaseView showcaseView);
}
