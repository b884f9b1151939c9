package app.practice.listeners;

/**
 * The PSC-paper name of SubSubDetailsCallback: the same response type and handling.
 */
public class PscSubSubDetailsCallback extends SubSubDetailsCallback {
    public PscSubSubDetailsCallback(SubSubDetailsPresenter presenter, SubSubDetailsPresenter.SubSubDetailsView view) {
        super(presenter, view);
    }
}
