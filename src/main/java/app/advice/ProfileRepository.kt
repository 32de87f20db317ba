package app.advice

/** The user's portfolio data at the backend: broker report import and portfolio reports. ReportRepository implements it. */
interface ProfileRepository
