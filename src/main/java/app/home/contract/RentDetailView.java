package app.home.contract;

/**
 * Rent detail view; adds nothing beyond the shared DetailView contract.
 */
public interface RentDetailView extends DetailView{
}
