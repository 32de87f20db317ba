package bond.model
