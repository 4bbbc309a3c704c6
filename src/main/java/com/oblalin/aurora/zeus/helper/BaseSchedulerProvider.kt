package com.oblalin.aurora.zeus.helper

import io.reactivex.Scheduler

/**
 * Allow providing different types of [Scheduler]s.
 */
interface BaseSchedulerProvider {
  /**
   * Each method gives the Scheduler for one kind of work: CPU-bound, blocking I/O, or UI.
   */
  fun computation(): Scheduler
  fun io(): Scheduler
  fun ui(): Scheduler
}
