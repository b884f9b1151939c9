/*
 * Wraps a SummaryItemClickListener so that detail callbacks can reach the clicked row's subject,
 * adapter and holder.
 */
package app.practice.listeners;

public class ViewHolderTarget implements SubSubDetailsPresenter.SubDetailsTarget {
    public final SummaryItemClickListener clickListener;

    public ViewHolderTarget(SummaryItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
